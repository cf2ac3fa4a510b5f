package n0;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for androidx.compose.runtime.PersistentCompositionLocalMap: an immutable map from
 * composition locals to the values provided above the current group.
 */
public class h1_2 implements r_2 {
    final Map<runtime.ValueProvider<?>, Object> values;

    protected h1_2(Map<runtime.ValueProvider<?>, Object> values) {
        this.values = values;
    }

    /** The map with value provided for local on top of this one. */
    public runtime.RecomposeScope plus(runtime.ValueProvider<?> local, Object value) {
        Map<runtime.ValueProvider<?>, Object> next = new HashMap<>(values);
        next.put(local, value);
        return new runtime.RecomposeScope(next);
    }

    /** The provided value of local, else its default. */
    @Override
    public Object get(runtime.ValueProvider<?> local) {
        return values.containsKey(local) ? values.get(local) : local.defaultValue();
    }
}
