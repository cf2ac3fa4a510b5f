package snapshot;

/** Renamed spelling of SnapshotMutableStateImpl (n0.e1_2) with its policy. */
public class MutableState extends n0.e1_2 {
    public MutableState(Object value, Policies policy) {
        super(value, policy.neverEqual);
    }
}
