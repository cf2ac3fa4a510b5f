package x1;

/** Stand-in for androidx.compose.ui.input.pointer.PointerEventKt. */
public final class t_2 {
    private t_2() {
    }

    /** changedToDownIgnoreConsumed(). */
    public static boolean b(u_2 change) {
        return !change.h && change.d;
    }

    /** positionChangeInternal(ignoreConsumed): the move since the previous event, zero once consumed. */
    public static long g(u_2 change, boolean ignoreConsumed) {
        if (!ignoreConsumed && change.b()) {
            return 0L;
        }
        float dx = Float.intBitsToFloat((int) (change.c >> 32)) - Float.intBitsToFloat((int) (change.previousPosition >> 32));
        float dy = Float.intBitsToFloat((int) change.c) - Float.intBitsToFloat((int) change.previousPosition);
        return ((long) Float.floatToRawIntBits(dx) << 32) | (Float.floatToRawIntBits(dy) & 0xFFFFFFFFL);
    }
}
