package q5;

import java.util.LinkedHashMap;
import kotlin.Pair;

/** Stand-in for kotlin.collections.MapsKt under its obfuscated name: R is mapOf(pairs) / linkedMapOf(pairs), S is mapCapacity. */
public final class w_2 extends CollectionUtils2 {
    private w_2() {
    }

    public static LinkedHashMap<Object, Object> R(Pair[] pairs) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>(mapCapacity(pairs.length));
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    public static int S(int expectedSize) {
        return mapCapacity(expectedSize);
    }
}
