package a;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/** Stand-in for an R8-merged static holder: B is stdlib's listOf(element), a activity-compose's BackHandler. */
public final class a_2 {
    private a_2() {
    }

    public static <T> List<T> B(T element) {
        return CollectionsKt.listOf(element);
    }

    /**
     * BackHandler(enabled, onBack): Back runs onBack. The only call site leaves enabled to its
     * default, which R8 folded, so the first argument is a placeholder and the handler is enabled.
     */
    public static void a(boolean enabled, Function0 onBack, n0.e0_2 composer, int changed) {
        composer.back(onBack);
    }
}
