package n0;

/**
 * Stand-in for androidx.compose.runtime.SnapshotMutableStateImpl: holds a value, which the next
 * composition reads.
 */
public class e1_2 implements v0_2, runtime.CollectedState {
    /**
     * A plain volatile field with no snapshot isolation and no equality policy: every set replaces
     * the value and invalidates no reader, unlike Compose.
     */
    private volatile Object value;

    public e1_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        value = newValue;
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
