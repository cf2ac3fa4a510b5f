package z4;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Stand-in for statics R8 merged into one class: y is stdlib's KClass.java, R room's DBUtil.query. */
public class f_2 {
    public static Class y(KClass kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }

    public static Cursor R(WorkDatabase database, b4.q_2 query, boolean maybeCopy) {
        return database.query(query);
    }
}
