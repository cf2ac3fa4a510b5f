package t2;

/** Stand-in for androidx.compose.ui.text.input.DeleteSurroundingTextCommand(before, after). */
public class f_2 {
    /**
     * No check that both lengths are non-negative, unlike the real command, which throws on a
     * negative one.
     */
    public f_2(int lengthBeforeCursor, int lengthAfterCursor) {
    }
}
