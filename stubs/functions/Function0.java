package functions;

/** Stand-in for kotlin.jvm.functions.Function0 under a renamed class: implemented as invoke(), also e6.a_2. */
public interface Function0<R> extends e6.a_2<R> {
    @Override
    R invoke();

    @Override
    default R a() {
        return invoke();
    }
}
