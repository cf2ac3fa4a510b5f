package androidx.compose.animation;

/** Stand-in for androidx.compose.animation.ExitTransitionImpl. */
public class ExitTransitionImpl {
    /**
     * Discards data, which the library keeps.
     */
    public ExitTransitionImpl(TransitionData data) {
    }
}
