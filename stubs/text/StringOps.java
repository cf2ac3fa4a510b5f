package text;

/** Stand-in for kotlin.text.StringsKt under another renamed class (strings.StringOps). */
public final class StringOps extends strings.StringOps {
    private StringOps() {
    }
}
