package androidx.compose.animation;

/** Stand-in for androidx.compose.animation.TransitionData(fade, slide, changeSize). */
public class TransitionData {
    /**
     * Keeps none of its arguments.
     */
    public TransitionData(Fade fade, Object slide, Object changeSize, int defaults) {
    }
}
