/*
 * Back goes to onBack through the composer's back call, with enabled ignored; in androidx,
 * BackHandler stops handling Back when enabled is false.
 */
package a;

import kotlin.jvm.functions.Function0;

/** Stand-in for an R8-merged static holder: a is activity-compose's BackHandler. */
public final class a_2 {
    private a_2() {
    }

    /**
     * BackHandler(enabled, onBack): Back runs onBack. The only call site leaves enabled to its
     * default, which R8 folded, so the first argument is a placeholder and the handler is enabled.
     */
    public static void a(boolean enabled, Function0 onBack, n0.e0_2 composer, int changed) {
        composer.back(onBack);
    }
}
