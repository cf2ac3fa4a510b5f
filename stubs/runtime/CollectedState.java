package runtime;

/** Renamed spelling of androidx.compose.runtime.State (n0.h2_2). */
public interface CollectedState<T> extends n0.h2_2<T> {
}
