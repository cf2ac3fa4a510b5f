package n1;

/** Stand-in for androidx.compose.ui.graphics.layer.GraphicsViewLayer in its container. */
public class i_2 implements d_2 {
    public i_2(o1.a_2 container) {
    }
}
