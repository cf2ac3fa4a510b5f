/*
 * Adds rectOf, which unpacks two packed float pairs into a Rect2 whose right and bottom are left
 * plus width and top plus height.
 */
package common;

import geometry.Rect2;

/**
 * The pack outcome under another name (Outcome, whose listOf it shares). R8 merged one more static
 * helper into it: rectOf is Compose's Rect(offset, size).
 */
public abstract class CollectionUtils extends Outcome {

    public static Rect2 rectOf(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        // Unlike a0_2.bounds, both halves of size are read as float bit patterns here, not ints.
        return new Rect2(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }
}
