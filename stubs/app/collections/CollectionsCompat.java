package app.collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt.addAll under a renamed class; the source comes first here. */
public final class CollectionsCompat {
    private CollectionsCompat() {
    }

    public static <T> boolean addAll(Iterable<? extends T> source, Collection<? super T> destination) {
        return CollectionsKt.addAll(destination, source);
    }
}
