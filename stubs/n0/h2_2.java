package n0;

/** Stand-in for androidx.compose.runtime.State (R8 erased its type parameter). */
public interface h2_2 extends runtime.ReadOnlyState {
}
