package androidx.lifecycle;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Stand-in for androidx.lifecycle.ViewModelProvider.Factory: a(Class), d(Class, extras) and b(KClass, extras) are its create overloads. */
public interface u0_2 {
    default s0_2 a(Class modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    default s0_2 d(Class modelClass, y3.c_2 extras) {
        return a(modelClass);
    }

    default s0_2 b(KClass modelClass, y3.c_2 extras) {
        return d(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}
