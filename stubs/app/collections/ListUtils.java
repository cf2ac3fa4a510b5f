package app.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt (plus, toList) under a renamed class. */
public final class ListUtils {
    private ListUtils() {
    }

    /** plus(Collection, Iterable): a new ArrayList of the collection's elements then the iterable's. */
    public static <T> ArrayList<T> concat(Collection<? extends T> first, Iterable<? extends T> second) {
        ArrayList<T> result = new ArrayList<>(first);
        CollectionsKt.addAll(result, second);
        return result;
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }
}
