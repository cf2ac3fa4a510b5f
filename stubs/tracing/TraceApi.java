package tracing;

/** Stand-in for androidx.tracing's API 29 Trace helper: isEnabled() is android.os.Trace.isEnabled(). */
public final class TraceApi {
    private TraceApi() {
    }

    public static boolean isEnabled() {
        return android.os.Trace.isEnabled();
    }
}
