package e6;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin.jvm.functions.Function1 under its obfuscated name: g(p1) is invoke(p1). */
public interface c_2<P1, R> extends Function1<P1, R>, Function<R> {
    R g(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return g(p1);
    }
}
