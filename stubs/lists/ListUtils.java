package lists;

/** Stand-in for kotlin.collections.CollectionsKt under another renamed class (q5.ListUtils). */
public final class ListUtils extends q5.ListUtils {
    private ListUtils() {
    }
}
