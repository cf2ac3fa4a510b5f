package x;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/** Stand-in for tapPressTextFieldModifier's pointer input: each tap calls the current onTap. */
public final class y0_2 implements androidx.compose.ui.input.pointer.PointerInputEventHandler {
    public final n0.h2_2 onTap;

    public y0_2(CoroutineScope scope, n0.v0_2 pressed, r.i_2 source, n0.h2_2 onTap) {
        // scope, pressed and source are ignored, so no press interaction is emitted, unlike the
        // library modifier.
        this.onTap = onTap;
    }

    @Override
    public Object invoke(x1.x_2 input, Continuation continuation) {
        return q.p2_2.d(input, offset -> ((kotlin.jvm.functions.Function1) onTap.getValue()).invoke(offset),
                continuation);
    }
}
