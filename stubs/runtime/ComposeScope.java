package runtime;

/** Renamed spelling of androidx.compose.runtime.MutableLongState (n0.c1_2). */
public class ComposeScope extends n0.c1_2 {
    public ComposeScope(long value) {
        super(value);
    }
}
