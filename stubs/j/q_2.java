package j;

/** Stand-in for androidx.collection.LongSparseArray on the platform one: d() is size(), e(index) valueAt(index). */
public final class q_2<E> extends android.util.LongSparseArray<E> {
    public final int d() {
        return size();
    }

    public final E e(int index) {
        return valueAt(index);
    }
}
