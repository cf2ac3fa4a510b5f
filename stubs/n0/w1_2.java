package n0;

/** Stand-in for androidx.compose.runtime.RememberObserverHolder: a() is the value it wraps. */
public class w1_2 {
    private final Object wrapped;

    public w1_2(Object wrapped) {
        this.wrapped = wrapped;
    }

    public Object a() {
        return wrapped;
    }
}
