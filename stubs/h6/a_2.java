package h6;

/** Stand-in for the ui-unit members of this R8-merged holder: p is Int.sp, o is Double.em (packed TextUnit). */
public final class a_2 {
    private static final long SP = 0x1_0000_0000L;
    private static final long EM = 0x2_0000_0000L;

    private a_2() {
    }

    /** Int.sp. */
    public static long p(int value) {
        return SP | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    /** Double.em. */
    public static long o(double value) {
        return EM | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL);
    }
}
