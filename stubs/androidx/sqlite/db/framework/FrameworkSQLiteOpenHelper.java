package androidx.sqlite.db.framework;

import android.content.Context;

/** Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper; nothing opens a database through it here. */
public final class FrameworkSQLiteOpenHelper implements h4.d_2 {
    public FrameworkSQLiteOpenHelper(Context context, String name, Object callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
    }
}
