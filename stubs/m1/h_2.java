package m1;

/** Stand-in for androidx.compose.ui.graphics.drawscope.Stroke(width, miter, cap, join). */
public class h_2 {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public h_2(float width, float miter, int cap, int join, int defaults) {
        this.width = width;
        this.miter = (defaults & 2) != 0 ? 4.0F : miter;
        this.cap = (defaults & 4) != 0 ? 0 : cap;
        this.join = (defaults & 8) != 0 ? 0 : join;
    }
}
