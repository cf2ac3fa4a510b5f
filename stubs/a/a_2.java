package a;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for the stdlib member of an R8-merged static holder: B is listOf(element). */
public final class a_2 {
    private a_2() {
    }

    public static <T> List<T> B(T element) {
        return CollectionsKt.listOf(element);
    }
}
