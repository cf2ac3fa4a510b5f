package lists;

import java.util.LinkedHashMap;

/** Stand-in for kotlin.collections.MapsKt.linkedMapOf under a renamed class, over the code's Pair (q5.w_2.R). */
public final class MapUtils {
    private MapUtils() {
    }

    public static LinkedHashMap<Object, Object> linkedMapOf(p5.g_2[] pairs) {
        return q5.w_2.R(pairs);
    }
}
