package androidx.compose.animation;

/** Stand-in for androidx.compose.animation.EnterExitTransitionKt. */
public final class EnterExitTransitionKt {
    private EnterExitTransitionKt() {
    }

    /** fadeIn(animationSpec)$default. */
    public static EnterTransition fadeIn(m.t_2 animationSpec, int defaults) {
        return new EnterTransition(new TransitionData(new Fade(animationSpec), null, null, 0));
    }
}
