package r4;

/** Stand-in for the ui-unit member of this R8-merged holder: N is Offset.round() to an IntOffset. */
public final class s_2 {
    private s_2() {
    }

    public static long N(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) offset));
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
