package androidx.compose.animation;

/** Stand-in for androidx.compose.animation.EnterTransition. */
public class EnterTransition {
    /**
     * Discards data, which the library keeps.
     */
    public EnterTransition(TransitionData data) {
    }
}
