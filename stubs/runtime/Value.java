package runtime;

/** Renamed spelling of androidx.compose.runtime.CompositionContextImpl. */
public class Value {
    public Value() {
    }
}
