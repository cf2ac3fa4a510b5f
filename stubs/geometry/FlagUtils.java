package geometry;

/** Renamed spelling of androidx.compose.ui.geometry.Offset (boxed): packed is its value; combine is plus. */
public class FlagUtils {
    public final long packed;

    public FlagUtils(long packed) {
        this.packed = packed;
    }

    public static long combine(long a, long b) {
        float x = Float.intBitsToFloat((int) (a >> 32)) + Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) a) + Float.intBitsToFloat((int) b);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
