package runtime;

/** Renamed spelling of SnapshotMutableStateImpl (n0.e1_2) with its policy. */
public class MutableState extends n0.e1_2 {
    public MutableState(Object value, EmptyMarker policy) {
        super(value, policy == EmptyMarker.DEFAULT_POLICY);
    }
}
