package z4;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Stand-in for the stdlib member of an R8-merged static holder (also the base of m6.g_2): y is KClass.java. */
public abstract class f_2 {
    public static <T> Class<T> y(KClass<T> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }
}
