package m;

/** Stand-in for androidx.compose.animation.core.AnimationSpecKt: i is tween, h is spring. */
public final class d_2 {
    private d_2() {
    }

    /** tween(durationMillis)$default. */
    public static a1_2 i(int durationMillis, Object easing, int defaults) {
        return new a1_2();
    }

    /** spring(dampingRatio, stiffness)$default. */
    public static t_2 h(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        // The damping ratio and stiffness are dropped here, while Compose's spring keeps them in
        // its SpringSpec.
        return new Spring();
    }

    /** SpringSpec. */
    public static final class Spring implements t_2 {
    }
}
