package hashing;

/**
 * Stand-in for the R8 outlines of a Kotlin data class's hashCode: each step adds the hash of one
 * field to the running hash and multiplies by the factor.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int mixInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int mixString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }
}
