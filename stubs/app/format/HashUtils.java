package app.format;

/** Stand-in for R8's outlined key concatenation under another spelling (util.HashUtils.join). */
public final class HashUtils extends util.HashUtils {
    private HashUtils() {
    }

    public static String buildKey(int first, int second, String prefix, String separator) {
        return join(first, second, prefix, separator);
    }
}
