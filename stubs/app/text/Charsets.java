package app.text;

import java.nio.charset.Charset;

/** Stand-in for kotlin.text.Charsets under a renamed class: UTF_8. */
public class Charsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;

    protected Charsets() {
    }
}
