package collections;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Stand-in for kotlin.collections.CollectionsKt / ArraysKt (lastIndex, toList) under another renamed class. */
public class CollectionUtils extends app.collections.CollectionUtils {
    protected CollectionUtils() {
    }

    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }
}
