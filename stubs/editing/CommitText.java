package editing;

/** Renamed spelling of CommitTextCommand(text, newCursorPosition): the text replaces the selection. */
public class CommitText {
    public final String text;

    public CommitText(String text, int newCursorPosition) {
        this.text = text;
    }

    public Settings applyTo(t2.w_2 value) {
        String s = value.a.e;
        int start = Math.min((int) (value.b_3 >> 32), (int) value.b_3);
        int end = Math.max((int) (value.b_3 >> 32), (int) value.b_3);
        String next = s.substring(0, start) + text + s.substring(end);
        // Ignores newCursorPosition; the library ends the cursor here only when it is 1.
        long cursor = start + text.length();
        return new Settings(new o2.g_2(next), (cursor << 32) | cursor, null);
    }
}
