package layout;

/** Renamed spelling of ColumnKt (t.s_2): measurePolicy is columnMeasurePolicy. */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    public static LayoutPolicy measurePolicy(t.f_2 arrangement, d1.e_2 alignment, runtime.ComposeContext composer,
            int changed) {
        // Always builds a new policy, while Compose returns a shared default for Top with Start
        // and otherwise remembers one across recompositions.
        return new LayoutPolicy(arrangement, alignment);
    }
}
