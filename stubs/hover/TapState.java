package hover;

/** Renamed spelling of the tap state a pointer-input block reports to. */
public class TapState {
    public TapState() {
    }
}
