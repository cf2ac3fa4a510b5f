package common;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for an R8-merged static holder: listOf is kotlin.collections' listOf, rectOf Compose's
 * Rect(offset, size).
 */
public class CollectionUtils {
    protected CollectionUtils() {
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static geometry.Rect2 rectOf(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new geometry.Rect2(left, top, left + Float.intBitsToFloat((int) (size >> 32)),
                top + Float.intBitsToFloat((int) size));
    }
}
