package layout;

/** Renamed spelling of RowKt (t.v0_2): rowPolicy is rowMeasurePolicy. */
public final class RowKt {
    private RowKt() {
    }

    public static RowMeasure rowPolicy(HorizontalArrangement arrangement, ui.VerticalAlignment alignment,
            runtime.Composer composer, int changed) {
        // Always builds a new policy, while Compose returns a shared default for Start with Top
        // and otherwise remembers one across recompositions.
        return new RowMeasure(arrangement, alignment);
    }
}
