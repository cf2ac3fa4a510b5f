package o2;

/** Stand-in for androidx.compose.ui.text.TextRange (boxed): a is start in the high, end in the low 32 bits. */
public class l0_2 {
    public final long a;

    public l0_2(long packed) {
        this.a = packed;
    }

    /** equals-impl0. */
    public static boolean b(long a, long b) {
        return a == b;
    }

    /** getCollapsed-impl. */
    public static boolean c(long range) {
        return (int) (range >> 32) == (int) range;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof l0_2 && ((l0_2) o).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
