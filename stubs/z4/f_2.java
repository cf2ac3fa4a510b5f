package z4;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Stand-in for an R8-merged static holder (also the base of m6.g_2): y is stdlib's KClass.java,
 * R room's DBUtil.query.
 */
public abstract class f_2 {
    public static <T> Class<T> y(KClass<T> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }

    public static Cursor R(WorkDatabase database, b4.q_2 query, boolean maybeCopy) {
        return database.query(query);
    }
}
