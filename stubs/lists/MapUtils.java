package lists;

import java.util.LinkedHashMap;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Stand-in for kotlin.collections.MapsKt.linkedMapOf under a renamed class, over the code's Pair. */
public final class MapUtils {
    private MapUtils() {
    }

    public static LinkedHashMap<Object, Object> linkedMapOf(Pair[] pairs) {
        return MapsKt.linkedMapOf(pairs);
    }
}
