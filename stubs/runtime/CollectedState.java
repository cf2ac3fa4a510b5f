package runtime;

/** Renamed spelling of androidx.compose.runtime.State. */
public interface CollectedState extends ReadOnlyState {
}
