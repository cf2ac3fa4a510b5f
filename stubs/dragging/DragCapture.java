package dragging;

/** Renamed spelling of the drag state a pointer-input block reports to: the deltas it was given. */
public class DragCapture {
    public long total;

    public DragCapture() {
    }
}
