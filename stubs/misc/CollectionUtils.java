package misc;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt (lastIndex, throwIndexOverflow) under another renamed class. */
public final class CollectionUtils extends app.collections.CollectionUtils {
    private CollectionUtils() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
