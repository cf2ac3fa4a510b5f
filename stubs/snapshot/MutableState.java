package snapshot;

/**
 * Renamed spelling of SnapshotMutableStateImpl (n0.e1_2) with its policy; the policy only tells
 * which writes are changes, and nothing here tracks changes.
 */
public class MutableState extends n0.e1_2 {
    public MutableState(Object value, Policies policy) {
        // The policy is dropped here, unlike the real state, which keeps it for its write checks.
        super(value);
    }
}
