package n6;

import java.nio.charset.Charset;

/** Stand-in for kotlin.text.Charsets under its obfuscated name: a is UTF_8. */
public final class a_2 extends app.text.Charsets {
    public static final Charset a = UTF_8;

    private a_2() {
    }
}
