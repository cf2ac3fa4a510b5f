package layout;

/** Renamed spelling of RowMeasurePolicy (t.w0_2). */
public class RowMeasure extends t.w0_2 {
    public RowMeasure(t.p_2 arrangement, d1.f_2 alignment) {
        super(arrangement, alignment);
    }
}
