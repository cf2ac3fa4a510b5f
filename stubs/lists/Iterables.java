package lists;

/** Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under another renamed class (collections.CollectionSizes). */
public final class Iterables extends collections.CollectionSizes {
    private Iterables() {
    }
}
