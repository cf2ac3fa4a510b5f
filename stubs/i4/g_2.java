package i4;

import android.content.Context;

/** Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper: the open helper over a framework SQLite database. */
public final class g_2 implements h4.d_2 {
    public final Context context;
    public final String name;
    public final Object callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLossOnRecovery;

    public g_2(Context context, String name, Object callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }
}
