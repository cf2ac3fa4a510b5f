package util;

/**
 * Stand-in for R8's outlined helpers (no library holds them): string concatenation steps and the
 * hash-combining steps of a data class's hashCode ((hash + field.hashCode()) * factor). Every other
 * spelling of these outlines extends this class.
 */
public class HashUtils {
    protected HashUtils() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String append(String a, int b) {
        return a + b;
    }

    public static String surroundInt(String a, int b, String c) {
        return a + b + c;
    }

    /** Builds prefix + first + separator + second. */
    public static String join(int first, int second, String prefix, String separator) {
        return prefix + first + separator + second;
    }

    public static int mixInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int mixFloat(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }

    public static int mixLong(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int mixString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
