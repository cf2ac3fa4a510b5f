package t;

/** Stand-in for androidx.compose.foundation.layout.RowMeasurePolicy: it keeps its arrangement. */
public class w0_2 implements b2.q0_2 {
    public final p_2 arrangement;
    public final d1.f_2 alignment;

    public w0_2(p_2 arrangement, d1.f_2 alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
