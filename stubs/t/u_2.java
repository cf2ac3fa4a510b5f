package t;

/** Stand-in for androidx.compose.foundation.layout.ColumnMeasurePolicy; nothing is measured here. */
public class u_2 implements b2.q0_2 {
    /**
     * Drops both arguments, which the real policy uses to place children.
     */
    public u_2(f_2 arrangement, d1.e_2 alignment) {
    }
}
