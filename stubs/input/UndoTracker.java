package input;

/** Renamed spelling of foundation's UndoManager: forceNextSnapshot makes the next edit its own step. */
public class UndoTracker {
    public boolean forceNextSnapshot;

    public UndoTracker() {
    }
}
