package functions;

/**
 * Stand-in for kotlin.jvm.functions.Function1 under a renamed class: implemented as invoke(p1),;
 * some callers call it as dispatch(p1).
 */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    @Override
    R invoke(P1 p1);

    default R dispatch(P1 p1) {
        return invoke(p1);
    }
}
