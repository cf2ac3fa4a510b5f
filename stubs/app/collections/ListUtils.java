package app.collections;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt (plus, toList) under another renamed class (q5.ListUtils). */
public final class ListUtils extends q5.ListUtils {
    private ListUtils() {
    }

    /** plus(Collection, Iterable): a new ArrayList of the collection's elements then the iterable's. */
    public static <T> ArrayList<T> concat(Collection<? extends T> first, Iterable<? extends T> second) {
        ArrayList<T> result = new ArrayList<>(first);
        CollectionsKt.addAll(result, second);
        return result;
    }
}
