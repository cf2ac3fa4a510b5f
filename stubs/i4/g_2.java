package i4;

import android.content.Context;

/** Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper; nothing opens a database through it here. */
public final class g_2 implements h4.d_2 {
    public g_2(Context context, String name, Object callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }
}
