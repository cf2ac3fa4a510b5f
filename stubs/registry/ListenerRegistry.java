package registry;

import java.util.ArrayList;

/** Renamed spelling of the library holder whose listeners a bound reference registers a Function1 with. */
public class ListenerRegistry {
    public final Listeners listeners = new Listeners();

    /** The registered listeners, in order. */
    public static final class Listeners extends ArrayList<kotlin.jvm.functions.Function1> {
        public void register(kotlin.jvm.functions.Function1 listener) {
            add(listener);
        }
    }
}
