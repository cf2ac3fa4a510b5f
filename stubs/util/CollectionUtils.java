package util;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt (listOf) under a renamed class. */
public final class CollectionUtils extends collections.CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
