package state;

/** Renamed spelling of a draggable's callbacks: the drag delta goes to onDelta. */
public interface DragCallbacks {
    void onDelta(long delta);
}
