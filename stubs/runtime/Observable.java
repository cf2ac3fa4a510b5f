package runtime;

/**
 * Renamed spelling of androidx.compose.runtime.MutableState. n0.v0_2 extends it, since the screens
 * hand an n0.v0_2 to code that takes an Observable.
 */
public interface Observable extends n0.h2_2 {
    void setValue(Object value);
}
