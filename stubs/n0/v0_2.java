package n0;

/** Stand-in for androidx.compose.runtime.MutableState (R8 erased its type parameter). */
public interface v0_2 extends runtime.Observable {
}
