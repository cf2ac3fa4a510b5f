package scope;

/** Renamed spelling of ComposedModifierKt (d1.a_2): rememberScope is materializeModifier. */
public final class ScopeUtils {
    private ScopeUtils() {
    }

    public static Scope rememberScope(Scope modifier, runtime.Composer composer) {
        return (Scope) d1.a_2.c(modifier, composer);
    }
}
