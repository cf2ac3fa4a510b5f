package j1;

/** Stand-in for androidx.compose.ui.geometry.RoundRect: the edges and the packed top-left corner radii, the one corner read here. */
public class d_2 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final long e;

    public d_2(float left, float top, float right, float bottom, long topLeft, long topRight, long bottomRight,
            long bottomLeft) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
        this.e = topLeft;
    }
}
