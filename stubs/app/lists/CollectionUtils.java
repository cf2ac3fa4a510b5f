package app.lists;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Stand-in for kotlin.collections listOf(vararg) / filterNotNull under a renamed class. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static <T> List<T> filterNotNull(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }
}
