package k1;

/** Stand-in for androidx.compose.ui.graphics.Shape; no outline is made here. */
public interface g0_2 {
}
