package q5;

/** Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under its obfuscated name (q5.CollectionUtils). */
public final class m_2 extends CollectionUtils {
    private m_2() {
    }

    public static int O(Iterable<?> items, int defaultSize) {
        return sizeOrDefault(items, defaultSize);
    }
}
