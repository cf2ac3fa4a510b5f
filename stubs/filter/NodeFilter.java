package filter;

/** Renamed spelling of kotlin.jvm.functions.Function1 for node predicates: apply is invoke. */
public interface NodeFilter<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    default R apply(P1 p1) {
        return invoke(p1);
    }
}
