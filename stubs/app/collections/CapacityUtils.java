package app.collections;

/** Stand-in for kotlin.collections.MapsKt.mapCapacity under another renamed class (q5.CollectionUtils2). */
public final class CapacityUtils extends q5.CollectionUtils2 {
    private CapacityUtils() {
    }

    public static int capacityFor(int expectedSize) {
        return mapCapacity(expectedSize);
    }
}
