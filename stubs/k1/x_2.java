package k1;

/** Stand-in for ColorKt and RectangleShapeKt merged: b is RectangleShape, c/d make colours. */
public final class x_2 {
    /** RectangleShape. */
    public static final g0_2 b = new g0_2() {
        @Override
        public String toString() {
            return "RectangleShape";
        }
    };

    private x_2() {
    }

    /** Color(argb: Int). */
    public static long c(int argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** Color(argb: Long). */
    public static long d(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
