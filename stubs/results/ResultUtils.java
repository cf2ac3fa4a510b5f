package results;

/** Stand-in for kotlin.ResultKt.createFailure under another renamed class (data.ResultUtils); its other members are the app's. */
public final class ResultUtils extends data.ResultUtils {
    private ResultUtils() {
    }
}
