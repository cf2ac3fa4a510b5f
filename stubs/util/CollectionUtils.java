package util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for kotlin.collections.CollectionsKt (listOf) under a renamed class; its toList is
 * mutableListOf(elements), a list its callers add to.
 */
public final class CollectionUtils extends collections.CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> toList(T[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }
}
