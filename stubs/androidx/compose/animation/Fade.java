package androidx.compose.animation;

/** Stand-in for androidx.compose.animation.Fade(alpha = 0, animationSpec). */
public class Fade {
    /**
     * Discards the spec.
     */
    public Fade(m.t_2 animationSpec) {
    }
}
