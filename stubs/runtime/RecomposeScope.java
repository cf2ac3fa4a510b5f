package runtime;

import java.util.Map;

/**
 * Renamed spelling of the composition-local map (n0.h1_2) that getCurrentRecomposeScope() gives;
 * every local map is made of this class so each spelling can hold it.
 */
public class RecomposeScope extends LocalMap {
    public RecomposeScope(Map<ValueProvider<?>, Object> values) {
        super(values);
    }
}
