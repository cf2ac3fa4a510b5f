package hashing;

/**
 * Stand-in for R8's outlined concatenation and hashCode steps under another spelling: the
 * members come from util.HashUtils.
 */
public class HashUtils extends util.HashUtils {
    protected HashUtils() {
    }

    public static String format(String a, int b) {
        return append(a, b);
    }

    public static String surround(String a, String b, String c) {
        return concat(a, b, c);
    }

    /** The outlined close() of a response. */
    public static void close(AutoCloseable closeable) throws Exception {
        closeable.close();
    }
}
