package support;

/** Stand-in for kotlin.ResultKt.createFailure under another renamed class (r4.ResultUtils), with its sha256Hex. */
public final class ResultUtils extends r4.ResultUtils {
    private ResultUtils() {
    }
}
