package functions;

/** Stand-in for kotlin.jvm.functions.Function2 under another renamed class (functions.Function2). */
public interface Callback2<P1, P2, R> extends Function2<P1, P2, R> {
}
