package x;

/**
 * Stand-in for androidx.compose.foundation.text.LegacyTextFieldState: a its text delegate, b() the
 * focus, d() the text layout, which is never made here (null).
 */
public class l0_2 {
    public final TextDelegate a;
    public boolean focused;

    public l0_2(TextDelegate textDelegate) {
        this.a = textDelegate;
    }

    /** getHasFocus(). */
    public boolean b() {
        return focused;
    }

    /** getLayoutResult() under its other spelling. */
    public LayoutProxy layoutResult() {
        return d();
    }

    /** getLayoutResult(): no text is laid out here. */
    public LayoutProxy d() {
        // Always null, even after layout, whereas LegacyTextFieldState holds the layout result
        // once the field is laid out.
        return null;
    }

    /** TextDelegate: a is its text. */
    public static class TextDelegate {
        public final o2.g_2 a;

        public TextDelegate(o2.g_2 text) {
            this.a = text;
        }
    }

    /** TextLayoutResultProxy: a the result, d(position) translates a position into the text. */
    public abstract static class LayoutProxy {
        public LayoutResult a;

        public abstract long d(long position);
    }

    /** TextLayoutResult: b_3 its paragraphs, d/e the left/right of a line. */
    public abstract static class LayoutResult {
        public MultiParagraph b_3;

        public abstract float d(int line);

        public abstract float e(int line);
    }

    /** MultiParagraph: d(offset) the line of an offset, f/b a line's top and bottom. */
    public interface MultiParagraph {
        int d(int offset);

        float f(int line);

        float b(int line);
    }
}
