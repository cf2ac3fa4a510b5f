package n1;

/** Stand-in for androidx.compose.ui.graphics.layer.GraphicsLayerImpl. */
public interface d_2 {
}
