package geometry;

/** Renamed spelling of androidx.core.graphics.Insets: of(...) makes them, toPlatformInsets() gives android's. */
public final class InsetValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Always makes a new object with identity equality, whereas androidx.core gives its shared
     * NONE for four zeros and compares by edges.
     */
    public static InsetValues of(int left, int top, int right, int bottom) {
        return new InsetValues(left, top, right, bottom);
    }

    public android.graphics.Insets toPlatformInsets() {
        return android.graphics.Insets.of(left, top, right, bottom);
    }
}
