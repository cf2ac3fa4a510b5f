package lists;

import java.util.LinkedHashMap;

/** Stand-in for kotlin.collections.MapsKt.linkedMapOf under a renamed class, over the renamed Pair (core.Pair). */
public final class MapUtils extends q5.CollectionUtils2 {
    private MapUtils() {
    }

    public static <K, V> LinkedHashMap<K, V> linkedMapOf(core.Pair<? extends K, ? extends V>[] pairs) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>(mapCapacity(pairs.length));
        for (core.Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
