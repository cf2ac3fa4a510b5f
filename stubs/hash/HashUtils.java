package hash;

/**
 * Stand-in for the R8 outlines of a Kotlin data class's hashCode: each step adds the hash of one
 * field to the running hash and multiplies by the factor.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combineString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int combineBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int combineFloat(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    public static int combineInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
