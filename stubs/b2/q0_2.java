package b2;

/** Stand-in for androidx.compose.ui.layout.MeasurePolicy; nothing is measured here. */
public interface q0_2 {
}
