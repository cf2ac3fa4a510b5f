package n6;

/** Stand-in for kotlin.text.StringsKt under its obfuscated name (the members of strings.StringOps). */
public final class l_2 extends strings.StringOps {
    private l_2() {
    }

    public static boolean a0(String text, String other) {
        return textEquals(text, other);
    }

    public static String d0(String text, char oldChar, char newChar) {
        return replaceChar(text, oldChar, newChar);
    }

    public static boolean f0(String text, String prefix, boolean ignoreCase) {
        return startsWith(text, prefix, ignoreCase);
    }

    public static Integer g0(String text) {
        return toIntOrNull(text);
    }

    public static Integer h0(String text, int radix) {
        return toIntOrNull(text, radix);
    }

    public static Long i0(String text) {
        return toLongOrNull(text);
    }
}
