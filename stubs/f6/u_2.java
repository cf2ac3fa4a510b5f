package f6;

import kotlin.text.Regex;

/** Stand-in for kotlin.text.Regex under its obfuscated name. */
public final class u_2 {
    private final Regex regex;

    public u_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    public boolean matches(CharSequence input) {
        return regex.matches(input);
    }
}
