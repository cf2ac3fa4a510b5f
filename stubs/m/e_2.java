package m;

/** Stand-in for androidx.compose.animation.core.AnimateAsStateKt: a is animateFloatAsState. */
public final class e_2 {
    private e_2() {
    }

    /** animateFloatAsState(target, spec, label): with no frames the value is the target at once. */
    public static n0.h2_2 a(float targetValue, t_2 animationSpec, String label, n0.e0_2 composer, int changed) {
        Object state = composer.P();
        if (state == n0.j_2.a) {
            state = n0.p_2.s(targetValue);
            composer.j0(state);
        }
        @SuppressWarnings("unchecked")
        n0.e1_2 s = (n0.e1_2) state;
        s.setValue(targetValue);
        return s;
    }
}
