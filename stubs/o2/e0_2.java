package o2;

/** Stand-in for androidx.compose.ui.text.SpanStyle: f font family, c weight, d style, e synthesis. */
public class e0_2 {
    public final Object f;
    public final s2.k_2 c;
    public final FontStyle d;
    public final FontSynthesis e;

    public e0_2(Object fontFamily, s2.k_2 fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis) {
        this.f = fontFamily;
        this.c = fontWeight;
        this.d = fontStyle;
        this.e = fontSynthesis;
    }

    /** FontStyle (boxed): a is its value. */
    public static final class FontStyle {
        public final int a;

        public FontStyle(int value) {
            this.a = value;
        }
    }

    /** FontSynthesis (boxed): a is its value. */
    public static final class FontSynthesis {
        public final int a;

        public FontSynthesis(int value) {
            this.a = value;
        }
    }
}
