package androidx.collection;

/** Stand-in for androidx.collection.LongSparseArray on the platform one. */
public final class LongSparseArray<E> extends android.util.LongSparseArray<E> {
}
