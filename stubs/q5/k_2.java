package q5;

import kotlin.collections.ArraysKt;

/** Stand-in for kotlin.collections.ArraysKt (fill) under its obfuscated name: l0 fills with 0f, k0 with a value. */
public final class k_2 {
    private k_2() {
    }

    public static void l0(float[] array) {
        ArraysKt.fill(array, 0f, 0, array.length);
    }

    public static void k0(int value, int[] array) {
        ArraysKt.fill(array, value, 0, array.length);
    }
}
