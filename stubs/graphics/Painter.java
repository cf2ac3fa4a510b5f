package graphics;

/** Stand-in for androidx.sqlite.db.SupportSQLiteDatabase under the name the migration step takes. */
public interface Painter {
}
