package b2;

/** Stand-in for androidx.compose.ui.layout.LayoutCoordinates. Nothing is placed here: every layout sits at the origin. */
public interface u_2 {
    /** positionInWindow(), packed. */
    default long positionInWindow() {
        return 0L;
    }
}
