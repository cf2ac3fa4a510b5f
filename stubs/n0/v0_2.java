package n0;

/** Stand-in for androidx.compose.runtime.MutableState (setValue comes with its renamed spelling runtime.Observable). */
public interface v0_2<T> extends runtime.Observable<T> {
}
