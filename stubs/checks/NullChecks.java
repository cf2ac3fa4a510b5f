package checks;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for kotlin.jvm.internal.Intrinsics under a renamed class: hands on to it. */
public final class NullChecks {
    private NullChecks() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
