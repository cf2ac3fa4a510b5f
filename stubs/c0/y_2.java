package c0;

import android.app.ActivityOptions;
import android.os.Build;

/** Stand-in for foundation's API 34 helper: f lets a PendingIntent start its activity from the background. */
public final class y_2 {
    private y_2() {
    }

    public static ActivityOptions f(ActivityOptions options) {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        }
        return options;
    }
}
