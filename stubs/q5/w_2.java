package q5;

import java.util.LinkedHashMap;

/** Stand-in for kotlin.collections.MapsKt under its obfuscated name: R is mapOf(pairs) / linkedMapOf(pairs), S is mapCapacity. */
public final class w_2 extends CollectionUtils2 {
    private w_2() {
    }

    public static LinkedHashMap<Object, Object> R(p5.g_2[] pairs) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>(mapCapacity(pairs.length));
        for (p5.g_2 pair : pairs) {
            map.put(pair.d, pair.e);
        }
        return map;
    }

    public static int S(int expectedSize) {
        return mapCapacity(expectedSize);
    }
}
