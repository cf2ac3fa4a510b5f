package t;

/** Stand-in for androidx.compose.foundation.layout.BoxKt: a(...) is Box(modifier), d(...) its policy. */
public final class l_2 {
    private l_2() {
    }

    /** Box(modifier) with no content. */
    public static void a(d1.p_2 modifier, n0.e0_2 composer, int changed) {
        composer.leaf(modifier, null);
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static b2.q0_2 d(d1.g_2 alignment, boolean propagateMinConstraints) {
        // Drops both arguments and never caches, unlike the real function.
        return new BoxPolicy();
    }

    /** The box measure policy; nothing is measured here. */
    public static final class BoxPolicy implements b2.q0_2, measure.MeasurePolicy {
    }
}
