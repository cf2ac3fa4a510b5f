package lists;

/** Stand-in for kotlin.collections.MapsKt.mapCapacity under another renamed class (q5.CollectionUtils2). */
public final class CollectionUtils2 extends q5.CollectionUtils2 {
    private CollectionUtils2() {
    }
}
