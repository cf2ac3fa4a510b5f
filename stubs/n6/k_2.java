package n6;

/** Stand-in for the stdlib's float-number screen (used by toDoubleOrNull) under its obfuscated name. */
public final class k_2 extends strings.StringOps {
    private k_2() {
    }

    public static boolean Z(String text) {
        return isDouble(text);
    }
}
