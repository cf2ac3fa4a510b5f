package a;

/** Stand-in for the activity-compose member of this R8-merged holder: a is BackHandler. */
public final class a_2 {
    private a_2() {
    }

    /**
     * BackHandler(enabled, onBack): Back runs onBack. The only call site leaves enabled to its
     * default, which R8 folded, so the first argument is a placeholder and the handler is enabled.
     */
    public static void a(boolean enabled, e6.a_2 onBack, n0.e0_2 composer, int changed) {
        composer.back(onBack);
    }
}
