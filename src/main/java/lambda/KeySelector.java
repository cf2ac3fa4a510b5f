/*
 * Picks the version part at index kind minus 6 after splitting on dots: "1.2.3" with kind 7 gives
 * 2, "1.2" with kind 8 gives null, and "1.x.3" with kind 7 gives null.
 */
package lambda;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * One-argument lambdas merged into one class. 6, 7, 8: the major, minor and patch number of a
 * version "X.Y.Z" (null when that part is missing or not a number), used to sort versions.
 */
public final class KeySelector implements Function1 {

    public final int kind;

    public KeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        String[] parts = ((String) value).split("\\.");
        int index = kind - 6;
        return index < parts.length ? StringsKt.toIntOrNull(parts[index]) : null;
    }
}
