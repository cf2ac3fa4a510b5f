package q5;

import kotlin.collections.MapsKt;

/** Stand-in for kotlin.collections.MapsKt.mapCapacity under a renamed class. */
public class CollectionUtils2 {
    protected CollectionUtils2() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
