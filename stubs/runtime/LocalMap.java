package runtime;

import java.util.Map;

/** Renamed spelling of the composition-local map (n0.h1_2), as runtime.Composer.currentLocals() gives it. */
public class LocalMap extends n0.h1_2 {
    protected LocalMap(Map<ValueProvider<?>, Object> values) {
        super(values);
    }
}
