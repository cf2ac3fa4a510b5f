package textlayout;

/** Renamed spelling of androidx.compose.ui.text.TextRange (boxed): start in the high, end in the low 32 bits. */
public class TextConstants {
    public final long packed;

    public TextConstants(long packed) {
        this.packed = packed;
    }

    public static int extractStart(long range) {
        return (int) (range >> 32);
    }

    public static int extractEnd(long range) {
        return (int) range;
    }

    public static boolean rangeEquals(long a, long b) {
        return a == b;
    }
}
