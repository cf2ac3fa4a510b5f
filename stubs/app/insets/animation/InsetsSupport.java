package app.insets.animation;

import android.os.Build;

/** Renamed spelling of the insets helpers' version holder: level is the API level they pick their implementation by. */
public final class InsetsSupport {
    public static final int level = Build.VERSION.SDK_INT;

    private InsetsSupport() {
    }
}
