package runtime;

/** Renamed spelling of CompositionContextHolder: getValue() is the context it holds. */
public class KeyRef {
    private final Value value;

    public KeyRef(Value value) {
        this.value = value;
    }

    public Value getValue() {
        return value;
    }
}
