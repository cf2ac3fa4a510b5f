package input;

/** Renamed spelling of the drag state a pointer-input block reports to. */
public class GestureDragState {
    public GestureDragState() {
    }
}
