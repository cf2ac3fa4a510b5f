package r4;

/** Stand-in for kotlin.ResultKt.createFailure under another renamed class (data.ResultUtils); its other members are the app's. */
public class ResultUtils extends data.ResultUtils {
    protected ResultUtils() {
    }

    public static Object createFailure(Throwable exception) {
        return failure(exception);
    }
}
