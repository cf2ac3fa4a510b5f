package app.pack.util;

/** Stand-in for androidx.compose.foundation.text.selection.TextSelectionColors (R8 placed it here). */
public final class p1_2 {
    public final long handleColor;
    public final long backgroundColor;

    public p1_2(long handleColor, long backgroundColor) {
        this.handleColor = handleColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof p1_2 && ((p1_2) o).handleColor == handleColor
                && ((p1_2) o).backgroundColor == backgroundColor;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(handleColor) * 31 + Long.hashCode(backgroundColor);
    }
}
