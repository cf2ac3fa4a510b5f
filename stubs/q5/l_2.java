package q5;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin.collections.CollectionsKt under its obfuscated name (the members of q5.ListUtils). */
public final class l_2 extends ListUtils {
    private l_2() {
    }

    public static <T> T U(List<? extends T> list) {
        return first(list);
    }

    public static <T> T V(List<? extends T> list) {
        return firstOrNull(list);
    }

    public static <T> String Y(Iterable<? extends T> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static <T> T a0(List<? extends T> list) {
        return lastOrNull(list);
    }

    public static <T> List<T> b0(Collection<? extends T> items, T element) {
        return plus(items, element);
    }

    public static <T> List<T> d0(Iterable<? extends T> items) {
        return toList(items);
    }

    public static <T> List<T> e0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return sortedWith(items, comparator);
    }

    public static <T> List<T> f0(int n, Iterable<? extends T> items) {
        return take(n, items);
    }

    public static <T> Set<T> l0(Iterable<? extends T> items) {
        return toSet(items);
    }
}
