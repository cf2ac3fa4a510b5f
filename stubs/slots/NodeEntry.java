package slots;

/** Renamed spelling of the runtime's group aux entry a stack trace walks. */
public class NodeEntry {
    public NodeEntry(int group) {
    }
}
