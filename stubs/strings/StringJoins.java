package strings;

/** Stand-in for R8's outlined concatenation steps under another spelling (util.HashUtils). */
public final class StringJoins extends util.HashUtils {
    private StringJoins() {
    }

    public static String join(String a, String b) {
        return concat(a, b);
    }

    public static String joinInt(String a, int b) {
        return append(a, b);
    }

    public static String joinIntWithSuffix(String a, int b, String c) {
        return surroundInt(a, b, c);
    }
}
