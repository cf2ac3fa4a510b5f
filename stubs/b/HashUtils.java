package b;

/** Stand-in for R8's outlined concatenation and hashCode steps under another spelling (util.HashUtils). */
public final class HashUtils extends util.HashUtils {
    private HashUtils() {
    }

    public static String concatInt(String a, int b) {
        return append(a, b);
    }

    public static String concatIntString(String a, int b, String c) {
        return surroundInt(a, b, c);
    }

    public static int hashInt(int value, int hash, int factor) {
        return mixInt(value, hash, factor);
    }

    public static int hashLong(int hash, int factor, long value) {
        return mixLong(hash, factor, value);
    }

    public static int hashBoolean(int hash, int factor, boolean value) {
        return mixBoolean(hash, factor, value);
    }
}
