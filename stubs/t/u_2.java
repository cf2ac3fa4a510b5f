package t;

/** Stand-in for androidx.compose.foundation.layout.ColumnMeasurePolicy: it keeps its arrangement. */
public class u_2 implements b2.q0_2 {
    public final f_2 arrangement;
    public final d1.e_2 alignment;

    public u_2(f_2 arrangement, d1.e_2 alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
