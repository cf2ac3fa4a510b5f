package x1;

/**
 * Stand-in for androidx.compose.ui.input.pointer.HitPathTracker: a adds a hit path, b dispatches
 * changes along the paths. Nothing is laid out here, so no path is ever hit.
 */
public class d_2 {
    public d_2() {
    }

    public void a(long pointerId, d2.p_2 hitResult, boolean isTouch) {
    }

    public boolean b(z4.v_2 event, boolean isInBounds) {
        return false;
    }
}
