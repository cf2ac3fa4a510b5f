package collections;

/** Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under another renamed class (q5.CollectionUtils). */
public class CollectionSizes extends q5.CollectionUtils {
    protected CollectionSizes() {
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return sizeOrDefault(items, defaultSize);
    }
}
