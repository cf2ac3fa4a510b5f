package p5;

import kotlin.Result;

/** Stand-in for kotlin.Result's statics under their obfuscated name: a is exceptionOrNull. */
public final class j_2 {
    private j_2() {
    }

    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
