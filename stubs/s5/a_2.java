package s5;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin.comparisons.ComparisonsKt under its obfuscated name: b is compareBy(selectors), c is compareValues. */
public final class a_2 {
    private a_2() {
    }

    @SafeVarargs
    public static <T> Comparator<T> b(Function1<? super T, ? extends Comparable<?>>... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }

    public static <T extends Comparable<?>> int c(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
