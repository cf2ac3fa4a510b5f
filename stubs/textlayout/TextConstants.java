package textlayout;

/**
 * Renamed spelling of androidx.compose.ui.text.TextRange (boxed, o2.l0_2): packed is its value,
 * start in the high, end in the low 32 bits.
 */
public class TextConstants extends o2.l0_2 {
    public final long packed;

    public TextConstants(long packed) {
        super(packed);
        this.packed = packed;
    }

    public static int extractStart(long range) {
        return (int) (range >> 32);
    }

    public static int extractEnd(long range) {
        return (int) range;
    }

    public static boolean rangeEquals(long a, long b) {
        return b(a, b);
    }
}
