package m;

/** Stand-in for androidx.compose.animation.core.AnimationSpecKt: i is tween, h is spring. */
public final class d_2 {
    private d_2() {
    }

    /** tween(durationMillis)$default. */
    public static a1_2 i(int durationMillis, Object easing, int defaults) {
        return new a1_2((defaults & 1) != 0 ? 300 : durationMillis);
    }

    /** spring(dampingRatio, stiffness)$default. */
    public static t_2 h(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        return new Spring((defaults & 1) != 0 ? 1.0F : dampingRatio, (defaults & 2) != 0 ? 1500.0F : stiffness);
    }

    /** SpringSpec. */
    public static final class Spring implements t_2 {
        public final float dampingRatio;
        public final float stiffness;

        Spring(float dampingRatio, float stiffness) {
            this.dampingRatio = dampingRatio;
            this.stiffness = stiffness;
        }
    }
}
