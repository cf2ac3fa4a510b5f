package functions;

/** Stand-in for kotlin.jvm.functions.Function0 under another renamed class (functions.Function0). */
public interface Callback0<R> extends Function0<R> {
}
