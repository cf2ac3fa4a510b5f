package j1;

/** Stand-in for androidx.compose.ui.geometry.Offset (boxed): a is the packed x/y pair. */
public class b_2 {
    public final long a;

    public b_2(long packed) {
        this.a = packed;
    }

    /** equals-impl0. */
    public static boolean b(long a, long b) {
        return a == b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && ((b_2) o).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
