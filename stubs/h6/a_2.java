package h6;



/**
 * Stand-in for an R8-merged static holder: p Int.sp, o Double.em (packed TextUnit), O a group trace
 * (Compose).
 */
public final class a_2 {
    private static final long SP = 0x1_0000_0000L;
    private static final long EM = 0x2_0000_0000L;

    private a_2() {
    }

    /** SlotReader.traceForGroup(group, slot): the keys of the group and of those above it. */
    public static java.util.List<Object> O(n0.e0_2.Reader reader, int group, Integer slot) {
        java.util.ArrayList<Object> keys = new java.util.ArrayList<>();
        for (int g = group; g >= 0; g = reader.b_3[g * 5 + 2]) {
            keys.add(reader.b_3[g * 5]);
        }
        return keys;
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
