package androidx.compose.animation;

/** Stand-in for androidx.compose.animation.AnimatedVisibilityKt. */
public final class AnimatedVisibilityKt {
    private AnimatedVisibilityKt() {
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content): content shows while visible. */
    public static void AnimatedVisibility(boolean visible, d1.p_2 modifier, EnterTransition enter, ExitTransitionImpl exit, String label,
            kotlin.jvm.functions.Function3 content, n0.e0_2 composer, int changed) {
        composer.b0(2088733774);
        // No animation: content shows or leaves at once, with no exit phase.
        if (visible) {
            composer.a0(-1027624311);
            content.invoke(new AnimatedVisibilityScope(true), composer, 6);
            composer.p(false);
        } else {
            composer.a0(-1027582919);
            composer.p(false);
        }
        composer.t();
    }
}
