package layout;

/** Renamed spelling of ColumnKt (t.s_2): columnPolicy is columnMeasurePolicy. */
public final class ColumnKt {
    private ColumnKt() {
    }

    public static ColumnMeasure columnPolicy(t.f_2 arrangement, d1.e_2 alignment, runtime.Composer composer, int changed) {
        // Always builds a new policy, while Compose returns a shared default for Top with Start
        // and otherwise remembers one across recompositions.
        return new ColumnMeasure(arrangement, alignment);
    }
}
