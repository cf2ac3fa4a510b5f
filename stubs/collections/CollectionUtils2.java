package collections;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Stand-in for kotlin.collections.MapsKt (mapOf, linkedMapOf) under a renamed class. */
public final class CollectionUtils2 extends q5.CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static <K, V> LinkedHashMap<K, V> linkedMapOf(Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.linkedMapOf(pairs);
    }
}
