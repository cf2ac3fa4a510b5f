package h4;

import android.content.Context;

/** Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration: a context, b name, c callback, d useNoBackupDirectory, e allowDataLossOnRecovery. */
public final class b_2 {
    public final Context a;
    public final String b;
    public final Object c;
    public final boolean d;
    public final boolean e;

    /**
     * Unlike androidx, accepts a null or empty name with useNoBackupDirectory.
     */
    public b_2(Context context, String name, Object callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.a = context;
        this.b = name;
        this.c = callback;
        this.d = useNoBackupDirectory;
        this.e = allowDataLossOnRecovery;
    }
}
