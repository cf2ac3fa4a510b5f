package slots;

/** Renamed spelling of the runtime's group aux entry a stack trace walks: the group it stands for. */
public class NodeEntry {
    public final int group;

    public NodeEntry(int group) {
        this.group = group;
    }
}
