package i0;

import java.text.BreakIterator;

/**
 * Stand-in for androidx.compose.foundation.text.TextFieldPreparedSelection: g is the text, f the
 * selection (start high, end low 32 bits); e/d are the previous/next word offset and c/b the line
 * start/end from the selection end, null when there is none.
 */
public class v0_2 {
    public o2.g_2 g;
    public long f;

    public v0_2(o2.g_2 text, long selection) {
        this.g = text;
        this.f = selection;
    }

    private int end() {
        return (int) f;
    }

    /** getPreviousWordOffset. */
    public Integer e() {
        BreakIterator it = BreakIterator.getWordInstance();
        it.setText(g.e);
        int p = it.preceding(Math.min(end(), g.e.length()));
        return p == BreakIterator.DONE ? null : p;
    }

    /** getNextWordOffset. */
    public Integer d() {
        BreakIterator it = BreakIterator.getWordInstance();
        it.setText(g.e);
        int n = it.following(Math.min(end(), g.e.length()));
        return n == BreakIterator.DONE ? null : n;
    }

    /** getLineStartByOffset. */
    public Integer c() {
        // Uses newlines only, while foundation takes the line start from the text layout, so
        // wrapped lines differ.
        return g.e.lastIndexOf('\n', Math.max(end() - 1, 0)) + 1;
    }

    /** getLineEndByOffset. */
    public Integer b() {
        int i = g.e.indexOf('\n', end());
        return i < 0 ? g.e.length() : i;
    }
}
