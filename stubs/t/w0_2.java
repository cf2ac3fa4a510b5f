package t;

/** Stand-in for androidx.compose.foundation.layout.RowMeasurePolicy; nothing is measured here. */
public class w0_2 implements b2.q0_2 {
    /**
     * Drops both arguments, which the real policy uses to place children.
     */
    public w0_2(p_2 arrangement, d1.f_2 alignment) {
    }
}
