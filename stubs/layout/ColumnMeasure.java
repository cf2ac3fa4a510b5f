package layout;

/** Renamed spelling of ColumnMeasurePolicy (t.u_2). */
public class ColumnMeasure extends t.u_2 {
    public ColumnMeasure(t.f_2 arrangement, d1.e_2 alignment) {
        super(arrangement, alignment);
    }
}
