package t;

/** Stand-in for androidx.compose.foundation.layout.RowKt: a(...) is rowMeasurePolicy. */
public final class v0_2 {
    private v0_2() {
    }

    /**
     * Always makes a new policy, while the real one reuses a default for Start and Top and
     * remembers others.
     */
    public static w0_2 a(p_2 arrangement, d1.f_2 alignment, n0.e0_2 composer, int changed) {
        return new w0_2(arrangement, alignment);
    }
}
