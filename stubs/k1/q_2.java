package k1;

/** Stand-in for androidx.compose.ui.graphics.CanvasHolder. */
public class q_2 {
    /**
     * Holds no canvas, while Compose's CanvasHolder wraps an Android canvas to draw into.
     */
    public q_2() {
    }
}
