package n0;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for androidx.compose.runtime.SnapshotMutableStateImpl: holds a value; a write that
 * changes it (under its policy) bumps the global write count, which marks every screen to compose
 * again.
 */
public class e1_2 implements v0_2, runtime.CollectedState {
    /** Counts the state writes that changed a value; a root composes again when it moved. */
    public static final AtomicLong writes = new AtomicLong();

    private volatile Object value;
    private final boolean neverEqual;

    public e1_2(Object value) {
        this(value, false);
    }

    protected e1_2(Object value, boolean neverEqual) {
        this.value = value;
        this.neverEqual = neverEqual;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        Object old = value;
        value = newValue;
        if (neverEqual || !Objects.equals(old, newValue)) {
            writes.incrementAndGet();
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
