package q5;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Stand-in for kotlin.collections.EmptyMap under its obfuscated name: d is its instance. */
public final class t_2 {
    public static final Map<Object, Object> d = MapsKt.emptyMap();

    private t_2() {
    }
}
