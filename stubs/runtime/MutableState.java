package runtime;

/** Renamed spelling of SnapshotMutableStateImpl (n0.e1_2) with its policy. */
public class MutableState<T> extends n0.e1_2<T> {
    public MutableState(T value, EmptyMarker policy) {
        super(value, policy == EmptyMarker.DEFAULT_POLICY);
    }
}
