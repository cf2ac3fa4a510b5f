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
        return unit.FloatBits.pack(unit.FloatBits.high(change.c) - unit.FloatBits.high(change.previousPosition),
                unit.FloatBits.low(change.c) - unit.FloatBits.low(change.previousPosition));
    }
}
