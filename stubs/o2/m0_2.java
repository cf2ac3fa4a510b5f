package o2;

/**
 * Stand-in for androidx.compose.ui.text.TextStyle: the colour, size, weight, letter spacing and
 * line height the code sets. Nothing is laid out with it here.
 */
public final class m0_2 {
    public final long color;
    public final long fontSize;
    public final s2.k_2 fontWeight;
    public final long letterSpacing;
    public final long lineHeight;

    /** TextStyle(color, fontSize, fontWeight, letterSpacing, ..., lineHeight)$default. */
    public m0_2(long color, long fontSize, s2.k_2 fontWeight, long letterSpacing, int textAlign, long lineHeight,
            int defaults) {
        // textAlign and defaults are dropped, so masked arguments stay as passed instead of taking
        // TextStyle's defaults.
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
    }

    /** copy(color, fontSize, fontWeight, ..., letterSpacing, lineHeight)$default: a set bit keeps style's value. */
    public static m0_2 a(m0_2 style, long color, long fontSize, s2.k_2 fontWeight, Object fontStyle,
            long letterSpacing, long lineHeight, Object textAlign, int defaults) {
        return new m0_2((defaults & 1) != 0 ? style.color : color, (defaults & 2) != 0 ? style.fontSize : fontSize,
                (defaults & 4) != 0 ? style.fontWeight : fontWeight,
                (defaults & 16) != 0 ? style.letterSpacing : letterSpacing,
                0, (defaults & 32) != 0 ? style.lineHeight : lineHeight, 0);
    }
}
