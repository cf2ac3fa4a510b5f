/*
 * Static helpers pack a maximum width and height into one long and read them back, and each bound
 * test compares a side with INFINITY.
 */
package a3;

/**
 * Stand-in for androidx.compose.ui.unit.Constraints (its static impl helpers). Here constraints
 * carry only their maximum size: the max width in the high 32 bits and the max height in the low
 * 32 bits, Integer.MAX_VALUE meaning unbounded.
 */
public final class a_2 {
    public static final int INFINITY = Integer.MAX_VALUE;

    private a_2() {
    }

    /** Constraints with the given maximum size in px. */
    public static long fixed(int maxWidth, int maxHeight) {
        // Compose's Constraints.fixed sets the minimum equal to the maximum, but only the maximum
        // is stored here; for example, fixed(1080, 1920) holds 1080 in the high word and 1920 in
        // the low word.
        return ((long) maxWidth << 32) | (maxHeight & 0xFFFFFFFFL);
    }

    /** getHasBoundedWidth. */
    public static boolean d(long constraints) {
        return h(constraints) != INFINITY;
    }

    /** getMaxWidth. */
    public static int h(long constraints) {
        return (int) (constraints >>> 32);
    }

    public static boolean hasBoundedHeight(long constraints) {
        return maxHeight(constraints) != INFINITY;
    }

    public static int maxHeight(long constraints) {
        return (int) constraints;
    }
}
