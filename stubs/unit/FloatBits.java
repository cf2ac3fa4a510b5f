package unit;

/**
 * Renamed spelling of the ui-util float packing (packFloats, unpackFloat1/2): a pair of floats in
 * one long, the first in the high 32 bits; high/low read them back. Every packed Offset, Size and
 * corner radius here goes through it.
 */
public final class FloatBits {
    private FloatBits() {
    }

    public static long pack(float high, float low) {
        return ((long) Float.floatToRawIntBits(high) << 32) | (Float.floatToRawIntBits(low) & 0xFFFFFFFFL);
    }

    public static float high(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float low(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
