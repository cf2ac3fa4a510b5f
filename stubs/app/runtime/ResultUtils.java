package app.runtime;

import java.io.Reader;

import kotlin.io.TextStreamsKt;

/** Stand-in for kotlin.ResultKt.createFailure / TextStreamsKt.readText under another renamed class; its other members are the app's. */
public final class ResultUtils extends r4.ResultUtils {
    private ResultUtils() {
    }

    public static String readText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }

    /** The app's trusted-key loader. */
    public static app.pack.TrustedKeys loadTrustKeys(android.content.Context context) {
        return app.pack.TrustedKeys.load(context);
    }
}
