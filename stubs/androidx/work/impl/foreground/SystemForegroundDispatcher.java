package androidx.work.impl.foreground;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;

/** Stand-in for androidx.work.impl.foreground.SystemForegroundDispatcher's createStartForegroundIntent. */
public final class SystemForegroundDispatcher {
    private SystemForegroundDispatcher() {
    }

    public static Intent createStartForegroundIntent(Context context, z4.j_2 id, q4.l_2 foregroundInfo) {
        Intent intent = new Intent(context, SystemForegroundService.class);
        intent.setAction("ACTION_START_FOREGROUND");
        intent.putExtra("KEY_WORKSPEC_ID", id.a);
        intent.putExtra("KEY_GENERATION", id.b_3);
        intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
        intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
        intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
        return intent;
    }
}
