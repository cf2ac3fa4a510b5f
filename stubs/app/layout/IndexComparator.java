package app.layout;

import java.util.Comparator;

/** Renamed spelling of an R8-merged Comparator over a comparison function (kind 0: the traversal index). */
public final class IndexComparator implements Comparator<Object> {
    public final kotlin.jvm.functions.Function2<Object, Object, Integer> compare;

    public IndexComparator(int kind, kotlin.jvm.functions.Function2<Object, Object, Integer> compare) {
        this.compare = compare;
    }

    @Override
    public int compare(Object a, Object b) {
        return compare.invoke(a, b);
    }
}
