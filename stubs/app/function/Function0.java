package app.function;

/** Stand-in for kotlin.jvm.functions.Function0 under a renamed class: implemented as execute(). */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
    R execute();

    @Override
    default R invoke() {
        return execute();
    }
}
