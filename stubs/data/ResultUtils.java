package data;

import kotlin.ResultKt;

/** Stand-in for kotlin.ResultKt.createFailure under a renamed class; the other ResultUtils spellings extend it. */
public class ResultUtils {
    protected ResultUtils() {
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
