package h4;

/** Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper. */
public interface d_2 {
}
