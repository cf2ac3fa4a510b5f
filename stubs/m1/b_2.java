package m1;

/** Stand-in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope with no canvas: it draws nothing. */
public class b_2 implements d_2 {
    public b_2() {
    }

    @Override
    public float c() {
        // Density is fixed at 1 here, while Compose's CanvasDrawScope reads it from the density in
        // its draw parameters.
        return 1.0F;
    }

    @Override
    public long e() {
        return 0L;
    }

    @Override
    public void s(long color, float startAngle, float sweepAngle, long topLeft, long size, h_2 style) {
    }

    @Override
    public void W(long color, long topLeft, long size, long cornerRadius, h_2 style) {
    }

    @Override
    public void x(k1.f0_2 brush) {
    }

    @Override
    public void drawPath(k1.h_2 path, long color, h_2 style) {
    }

    @Override
    public void drawLine(long color, long start, long end, float strokeWidth, int cap) {
    }

    @Override
    public void drawCircle(long color, float radius, long center) {
    }
}
