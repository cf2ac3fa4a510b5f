package androidx.work.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Stand-in for androidx.work.impl.WorkDatabase: WorkManager's work specs and unique names, kept in
 * memory under this object's lock. t() is the work spec DAO; query runs a Room query over a
 * snapshot of the workspec, workname and worktag tables.
 */
public final class WorkDatabase {
    public final LinkedHashMap<String, z4.q_2> workSpecs = new LinkedHashMap<>();
    /** Unique work name by work spec id. */
    public final LinkedHashMap<String, String> workNames = new LinkedHashMap<>();
    private final z4.t_2 workSpecDao = new z4.t_2(this);

    public final z4.t_2 t() {
        return workSpecDao;
    }

    /** assertNotSuspendingTransaction: this database has no suspending transactions. */
    public final void b() {
    }

    public final Cursor query(b4.q_2 query) {
        ArrayList<z4.q_2> specs;
        LinkedHashMap<String, String> names;
        synchronized (this) {
            specs = new ArrayList<>(workSpecs.values());
            names = new LinkedHashMap<>(workNames);
        }
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL("CREATE TABLE workspec (id TEXT PRIMARY KEY, state INTEGER, worker_class_name TEXT, run_attempt_count INTEGER)");
            db.execSQL("CREATE TABLE workname (name TEXT, work_spec_id TEXT)");
            db.execSQL("CREATE TABLE worktag (tag TEXT, work_spec_id TEXT)");
            for (z4.q_2 spec : specs) {
                ContentValues row = new ContentValues();
                synchronized (spec) {
                    row.put("id", spec.id);
                    // The table keeps WorkInfo.State ordinals.
                    row.put("state", spec.b_3 - 1);
                    row.put("worker_class_name", spec.workerClassName);
                    row.put("run_attempt_count", spec.runAttemptCount);
                }
                db.insert("workspec", null, row);
                for (String tag : spec.tags) {
                    ContentValues tagRow = new ContentValues();
                    tagRow.put("tag", tag);
                    tagRow.put("work_spec_id", spec.id);
                    db.insert("worktag", null, tagRow);
                }
                String name = names.get(spec.id);
                if (name != null) {
                    ContentValues nameRow = new ContentValues();
                    nameRow.put("name", name);
                    nameRow.put("work_spec_id", spec.id);
                    db.insert("workname", null, nameRow);
                }
            }
            try (Cursor cursor = db.rawQuery(query.sql, query.args)) {
                MatrixCursor copy = new MatrixCursor(cursor.getColumnNames(), cursor.getCount());
                while (cursor.moveToNext()) {
                    Object[] values = new Object[cursor.getColumnCount()];
                    for (int i = 0; i < values.length; i++) {
                        int type = cursor.getType(i);
                        values[i] = type == Cursor.FIELD_TYPE_INTEGER ? (Object) cursor.getLong(i)
                                : type == Cursor.FIELD_TYPE_NULL ? null : cursor.getString(i);
                    }
                    copy.addRow(values);
                }
                return copy;
            }
        } finally {
            db.close();
        }
    }
}
