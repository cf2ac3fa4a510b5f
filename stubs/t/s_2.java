package t;

/** Stand-in for androidx.compose.foundation.layout.ColumnKt: a(...) is columnMeasurePolicy. */
public final class s_2 {
    private s_2() {
    }

    /**
     * Always makes a new policy, while the real one reuses a default for Top and Start and
     * remembers others.
     */
    public static u_2 a(f_2 arrangement, d1.e_2 alignment, n0.e0_2 composer, int changed) {
        return new u_2(arrangement, alignment);
    }
}
