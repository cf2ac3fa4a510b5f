package helpers;

/** Stand-in for R8's outlined hashCode step under another spelling (util.HashUtils). */
public final class HashUtils extends util.HashUtils {
    private HashUtils() {
    }

    public static int addLongHash(int hash, int factor, long value) {
        return mixLong(hash, factor, value);
    }
}
