package data;

import kotlin.ResultKt;

/**
 * Stand-in for kotlin.ResultKt (createFailure, throwOnFailure) under a renamed class; the other
 * ResultUtils spellings of these extend it.
 */
public class ResultUtils {
    protected ResultUtils() {
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Result.getOrThrow(): the value, or the failure's exception thrown. */
    public static Object getOrThrow(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
