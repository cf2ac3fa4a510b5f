package strings;

/** Stand-in for kotlin.text.StringsKt under another renamed class (strings.StringOps). */
public final class StringConversions extends strings.StringOps {
    private StringConversions() {
    }
}
