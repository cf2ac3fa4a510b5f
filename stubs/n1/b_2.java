package n1;

/** Stand-in for androidx.compose.ui.graphics.layer.GraphicsLayer: s is released, b() discards its drawing. */
public class b_2 {
    public boolean s;

    /**
     * impl is dropped; the real GraphicsLayer draws through it.
     */
    public b_2(d_2 impl) {
    }

    /** discardDisplayList(): nothing was drawn, so there is nothing to discard. */
    public void b() {
    }
}
