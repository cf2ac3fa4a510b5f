package hash;

/**
 * Stand-in for the R8 outlines of a Kotlin data class's hashCode under another spelling: each step
 * adds the hash of one field to the running hash and multiplies by the factor (util.HashUtils).
 */
public final class HashUtils extends util.HashUtils {
    private HashUtils() {
    }

    public static int combineString(int hash, int factor, String value) {
        return mixString(hash, factor, value);
    }

    public static int combineBoolean(int hash, int factor, boolean value) {
        return mixBoolean(hash, factor, value);
    }

    public static int combineFloat(float value, int hash, int factor) {
        return mixFloat(value, hash, factor);
    }

    public static int combineInt(int value, int hash, int factor) {
        return mixInt(value, hash, factor);
    }
}
