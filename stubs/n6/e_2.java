package n6;

/** Stand-in for kotlin.text.StringsKt under its obfuscated name (the members of strings.StringOps). */
public final class e_2 extends strings.StringOps {
    private e_2() {
    }

    public static boolean q0(CharSequence text) {
        return isBlank(text);
    }

    public static boolean j0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return contains(text, other, ignoreCase);
    }

    public static boolean k0(CharSequence text, char c) {
        return containsChar(text, c);
    }

    public static CharSequence A0(CharSequence text) {
        return trim(text);
    }

    public static String y0(String text, String delimiter) {
        return substringBefore(text, delimiter);
    }

    public static String x0(String text, String delimiter, String missingDelimiterValue) {
        return substringAfter(text, delimiter, missingDelimiterValue);
    }
}
