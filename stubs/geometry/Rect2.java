package geometry;

/** Renamed spelling of androidx.compose.ui.geometry.Rect (j1.c_2), with its edges by name. */
public class Rect2 extends j1.c_2 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect2(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The center, packed as an Offset. */
    public long packed() {
        return unit.FloatBits.pack((left + right) / 2.0F, (top + bottom) / 2.0F);
    }
}
