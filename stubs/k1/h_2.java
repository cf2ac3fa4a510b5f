package k1;

import android.graphics.Path;
import android.graphics.RectF;

/** Stand-in for androidx.compose.ui.graphics.AndroidPath over an android.graphics.Path. */
public class h_2 {
    public final Path a;
    /** Scratch rectangle, made on first use. */
    public RectF b;

    public h_2(Path path) {
        this.a = path;
    }

    /** lineTo(x, y). */
    public void d(float x, float y) {
        a.lineTo(x, y);
    }

    /** setFillType: 1 is EvenOdd, else NonZero. */
    public void g(int fillType) {
        a.setFillType(fillType == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
    }

    /** addRoundRect(roundRect) with the top-left corner radii for all corners. */
    public static void b(h_2 path, j1.d_2 rect) {
        if (path.b == null) {
            path.b = new RectF();
        }
        path.b.set(rect.a, rect.b, rect.c, rect.d);
        // Compose's AndroidPath passes each corner's own radii, so here a rounded rectangle whose
        // corners differ takes the top-left radii at every corner.
        path.a.addRoundRect(path.b, unit.FloatBits.high(rect.e), unit.FloatBits.low(rect.e), Path.Direction.CCW);
    }
}
