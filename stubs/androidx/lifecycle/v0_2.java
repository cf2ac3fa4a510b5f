package androidx.lifecycle;

import java.util.LinkedHashMap;

/** Stand-in for androidx.work.Data.Builder (R8 merged it here as kind 3): c(value, key) is put(key, value), b() is build(). */
public final class v0_2 {
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public v0_2(int kind) {
    }

    public final v0_2 c(Object value, String key) {
        values.put(key, value);
        return this;
    }

    public final q4.h_2 b() {
        return new q4.h_2(values);
    }
}
