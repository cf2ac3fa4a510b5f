package data;

/** Stand-in for androidx.work.impl.WorkDatabasePathHelper's constants: its log tag and the database's side-file suffixes. */
public final class MigrationConstants {
    public static final String TAG = q4.u_2.g("WrkDbPathHelper");
    public static final String[] SUFFIXES = {"-journal", "-shm", "-wal"};

    private MigrationConstants() {
    }
}
