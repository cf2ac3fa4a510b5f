package p5;

import kotlin.Result;

/** Stand-in for kotlin.Result's exceptionOrNull under a renamed class. */
public class ResultBox {
    protected ResultBox() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
