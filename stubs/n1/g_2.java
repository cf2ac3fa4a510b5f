package n1;

/** Stand-in for androidx.compose.ui.graphics.layer.GraphicsLayerV29. */
public class g_2 implements d_2 {
    /**
     * The real GraphicsLayerV29 makes a RenderNode; this one holds nothing.
     */
    public g_2() {
    }
}
