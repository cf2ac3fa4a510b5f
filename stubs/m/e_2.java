package m;

/** Stand-in for androidx.compose.animation.core.AnimateAsStateKt: a is animateFloatAsState. */
public final class e_2 {
    private e_2() {
    }

    /** animateFloatAsState(target, spec, label): with no frames the value is the target at once, as rememberUpdatedState gives it. */
    public static n0.h2_2 a(float targetValue, t_2 animationSpec, String label, n0.e0_2 composer, int changed) {
        return n0.p_2.x(targetValue, composer);
    }
}
