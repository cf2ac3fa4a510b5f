package n6;

/** Stand-in for kotlin.text.Charsets under another renamed class (app.text.Charsets). */
public final class Charsets extends app.text.Charsets {
    private Charsets() {
    }
}
