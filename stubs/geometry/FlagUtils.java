package geometry;

/** Renamed spelling of androidx.compose.ui.geometry.Offset (boxed, j1.b_2): packed is its value; combine is plus. */
public class FlagUtils extends j1.b_2 {
    public final long packed;

    public FlagUtils(long packed) {
        super(packed);
        this.packed = packed;
    }

    public static long combine(long a, long b) {
        return unit.FloatBits.pack(unit.FloatBits.high(a) + unit.FloatBits.high(b), unit.FloatBits.low(a) + unit.FloatBits.low(b));
    }
}
