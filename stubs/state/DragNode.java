package state;

/** Renamed spelling of the draggable node: its gesture state and callbacks. */
public class DragNode extends modifier.ModifierNode {
    public final GestureState gestureState;
    public final DragCallbacks callbacks;

    public DragNode(GestureState gestureState, DragCallbacks callbacks) {
        this.gestureState = gestureState;
        this.callbacks = callbacks;
    }
}
