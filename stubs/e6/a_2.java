package e6;

import kotlin.Function;
import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin.jvm.functions.Function0 under its obfuscated name: a() is invoke(). */
public interface a_2<R> extends Function0<R>, Function<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
