package h6;

import java.io.Closeable;

import kotlin.io.CloseableKt;
import kotlin.math.MathKt;

/** Stand-in for the stdlib members of an R8-merged static holder: E is roundToInt, j is closeFinally. */
public final class a_2 {
    private a_2() {
    }

    public static int E(float value) {
        return MathKt.roundToInt(value);
    }

    public static void j(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
