package app.util;

/** Stand-in for R8's outlined concatenation steps under another spelling (hashing.HashUtils). */
public final class HashUtils extends hashing.HashUtils {
    private HashUtils() {
    }

    public static String concatWithInt(String a, int b) {
        return append(a, b);
    }
}
