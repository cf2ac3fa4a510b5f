package n1;

/** Stand-in for androidx.compose.ui.graphics.layer.GraphicsLayerV23. */
public class e_2 implements d_2 {
    /**
     * Ignores its three arguments and keeps no layer state, unlike the library class.
     */
    public e_2(android.view.View owner, k1.q_2 canvasHolder, m1.b_2 drawScope) {
    }
}
