package lists;

/** Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under another renamed class (q5.CollectionUtils). */
public final class SizeUtils extends q5.CollectionUtils {
    private SizeUtils() {
    }
}
