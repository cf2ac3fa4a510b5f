package app.collections;

/** Stand-in for kotlin.collections.ArraysKt (asList) under another renamed class (collections.ArrayUtils). */
public final class ArrayUtils extends collections.ArrayUtils {
    private ArrayUtils() {
    }
}
