package layout;

/** Renamed spelling of BoxKt (t.l_2). */
public final class BoxKt {
    private BoxKt() {
    }

    /** Box(modifier) with no content. */
    public static void box(ui.Modifier modifier, runtime.Composer composer, int changed) {
        t.l_2.a(modifier, composer, changed);
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static measure.MeasurePolicy boxPolicy(d1.g_2 alignment, boolean propagateMinConstraints) {
        return (measure.MeasurePolicy) t.l_2.d(alignment, propagateMinConstraints);
    }
}
