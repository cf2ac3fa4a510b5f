package e6;

import kotlin.Function;
import kotlin.jvm.functions.Function3;

/** Stand-in for kotlin.jvm.functions.Function3 under its obfuscated name: e(p1, p2, p3) is invoke. */
public interface f_2<P1, P2, P3, R> extends Function3<P1, P2, P3, R>, Function<R> {
    R e(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) {
        return e(p1, p2, p3);
    }
}
