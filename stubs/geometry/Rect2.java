package geometry;

/** Renamed spelling of androidx.compose.ui.geometry.Rect. */
public class Rect2 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The center, packed as an Offset. */
    public long packed() {
        float x = (left + right) / 2.0F;
        float y = (top + bottom) / 2.0F;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
