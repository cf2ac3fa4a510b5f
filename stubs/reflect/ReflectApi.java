package reflect;

import java.lang.reflect.Method;

/** Stand-in for the stdlib's JDK7PlatformImplementations reflective lookup: Throwable.addSuppressed, or null. */
public final class ReflectApi {
    public static final Method addSuppressed = find();

    private ReflectApi() {
    }

    private static Method find() {
        for (Method method : Throwable.class.getMethods()) {
            if (method.getName().equals("addSuppressed") && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0] == Throwable.class) {
                return method;
            }
        }
        return null;
    }
}
