package app.function;

/** Stand-in for kotlin.jvm.functions.Function0 under a renamed class: implemented as execute(), also e6.a_2. */
public interface Function0<R> extends e6.a_2<R> {
    R execute();

    @Override
    default R a() {
        return execute();
    }
}
