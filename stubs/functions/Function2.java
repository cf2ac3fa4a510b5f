package functions;

/** Stand-in for kotlin.jvm.functions.Function2 under a renamed class: implemented as invoke(p1, p2). */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    @Override
    R invoke(P1 p1, P2 p2);
}
