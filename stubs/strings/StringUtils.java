package strings;

/** Stand-in for R8's outlined concatenation steps under another spelling (util.HashUtils). */
public final class StringUtils extends util.HashUtils {
    private StringUtils() {
    }
}
