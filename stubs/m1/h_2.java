package m1;

/** Stand-in for androidx.compose.ui.graphics.drawscope.Stroke(width, miter, cap, join). */
public class h_2 {
    /**
     * Keeps none of its arguments, while Compose's Stroke stores width, miter, cap and join for
     * drawing.
     */
    public h_2(float width, float miter, int cap, int join, int defaults) {
    }
}
