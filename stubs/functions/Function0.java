package functions;

/** Stand-in for kotlin.jvm.functions.Function0 under a renamed class: implemented as invoke(). */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
    @Override
    R invoke();
}
