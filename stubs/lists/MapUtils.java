package lists;

import java.util.LinkedHashMap;
import kotlin.Pair;

/** Stand-in for kotlin.collections.MapsKt.linkedMapOf under a renamed class, over the code's Pair (q5.w_2.R). */
public final class MapUtils {
    private MapUtils() {
    }

    public static LinkedHashMap<Object, Object> linkedMapOf(Pair[] pairs) {
        return q5.w_2.R(pairs);
    }
}
