package m1;

/**
 * Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope: e() is the packed size, X() the
 * centre, and the draw calls. Nothing is drawn here, so a Canvas never calls its draw block.
 */
public interface d_2 extends a3.c_2 {
    /** getSize(). */
    long e();

    /** getCenter(). */
    default long X() {
        return unit.FloatBits.pack(unit.FloatBits.high(e()) / 2.0F, unit.FloatBits.low(e()) / 2.0F);
    }

    /** drawArc(color, startAngle, sweepAngle, useCenter = false, topLeft, size, style). */
    void s(long color, float startAngle, float sweepAngle, long topLeft, long size, h_2 style);

    /** drawRoundRect(color, topLeft, size, cornerRadius, style). */
    void W(long color, long topLeft, long size, long cornerRadius, h_2 style);

    /** drawRect(brush). */
    void x(k1.f0_2 brush);

    /** drawPath(path, color, style)$default. */
    void drawPath(k1.h_2 path, long color, h_2 style);

    /** drawLine(color, start, end, strokeWidth, cap)$default. */
    void drawLine(long color, long start, long end, float strokeWidth, int cap);

    /** drawCircle(color, radius, center)$default. */
    void drawCircle(long color, float radius, long center);

    /** drawPath$default. */
    static void B(d_2 scope, k1.h_2 path, long color, h_2 style, int defaults) {
        scope.drawPath(path, color, style);
    }

    /** drawLine$default. */
    static void N(d_2 scope, long color, long start, long end, float strokeWidth, int cap, int defaults) {
        scope.drawLine(color, start, end, strokeWidth, cap);
    }

    /** drawCircle$default. */
    static void R(d_2 scope, long color, float radius, long center, int defaults) {
        scope.drawCircle(color, radius, center);
    }
}
