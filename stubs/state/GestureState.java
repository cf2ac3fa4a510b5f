package state;

/** Renamed spelling of a draggable's gesture state. */
public class GestureState {
    public GestureState() {
    }
}
