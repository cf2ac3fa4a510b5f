package failures;

/** Stand-in for kotlin.ResultKt.createFailure (a runCatching whose result is dropped) under a renamed class (data.ResultUtils). */
public final class FailureHandler extends data.ResultUtils {
    private FailureHandler() {
    }

    public static Object logThrowable(Throwable exception) {
        return failure(exception);
    }
}
