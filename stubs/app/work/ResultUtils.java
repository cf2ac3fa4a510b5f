package app.work;

/** Stand-in for kotlin.ResultKt.createFailure under another renamed class (data.ResultUtils); its other members are the app's. */
public final class ResultUtils extends data.ResultUtils {
    private ResultUtils() {
    }

    /** The app's trusted-key loader. */
    public static app.pack.TrustedKeys getAppContext(android.content.Context context) {
        return app.pack.TrustedKeys.load(context);
    }
}
