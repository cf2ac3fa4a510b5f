package unit;

/** Renamed spelling of the ui-util float unpacking: high/low are the floats of a packed pair. */
public final class FloatBits {
    private FloatBits() {
    }

    public static float high(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float low(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
