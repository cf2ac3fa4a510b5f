package h4;

/** Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper.Factory: c(configuration) is create. */
public interface c_2 {
    d_2 c(b_2 configuration);
}
