package k1;

/** Stand-in for androidx.compose.ui.graphics.GraphicsContext: b() makes a layer, a(layer) releases it. */
public interface v_2 {
    void a(n1.b_2 layer);

    n1.b_2 b();
}
