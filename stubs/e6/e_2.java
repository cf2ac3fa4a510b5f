package e6;

import kotlin.Function;
import kotlin.jvm.functions.Function2;

/** Stand-in for kotlin.jvm.functions.Function2 under its obfuscated name: f(p1, p2) is invoke. */
public interface e_2<P1, P2, R> extends Function2<P1, P2, R>, Function<R> {
    R f(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return f(p1, p2);
    }
}
