package functions;

/** Stand-in for kotlin.jvm.functions.Function1 under another renamed class (functions.Function1). */
public interface Callback1<P1, R> extends Function1<P1, R> {
}
