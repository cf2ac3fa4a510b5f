package r;

/** Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource: a is its interactions. */
public class i_2 {
    public final kotlinx.coroutines.flow.MutableSharedFlow<Object> a =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 16,
                    kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    public i_2() {
    }
}
