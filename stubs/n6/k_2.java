package n6;

import kotlin.text.StringsKt;

/** Stand-in for the stdlib's float-number screen (used by toDoubleOrNull) under its obfuscated name. */
public final class k_2 {
    private k_2() {
    }

    public static boolean Z(String text) {
        return StringsKt.toDoubleOrNull(text) != null;
    }
}
