package runtime;

/**
 * Renamed spelling of androidx.compose.runtime.MutableState. n0.v0_2 extends it, since the screens
 * hand an n0.v0_2 to code that takes an Observable.
 */
public interface Observable<T> extends ReadOnlyState<T> {
    void setValue(T value);
}
