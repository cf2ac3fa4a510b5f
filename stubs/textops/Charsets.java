package textops;

import java.nio.charset.Charset;

/** Stand-in for kotlin.text.Charsets under another renamed class (app.text.Charsets): DEFAULT is UTF_8. */
public final class Charsets extends app.text.Charsets {
    public static final Charset DEFAULT = UTF_8;

    private Charsets() {
    }
}
