package runtime;

/** Renamed spelling of androidx.compose.runtime.State: getValue() reads it. */
public interface ReadOnlyState {
    Object getValue();
}
