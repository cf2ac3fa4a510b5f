package app.background;

import android.content.Context;
import android.os.PowerManager;

/** Stand-in for androidx.work.impl.utils.WakeLocksKt: a(context, tag) is newWakeLock. */
public final class s_2 {
    private s_2() {
    }

    public static PowerManager.WakeLock a(Context context, String tag) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        return powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WorkManager: " + tag);
    }
}
