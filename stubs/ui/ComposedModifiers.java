package ui;

/** Renamed spelling of ComposedModifierKt (d1.a_2): materialize is materializeModifier. */
public final class ComposedModifiers {
    private ComposedModifiers() {
    }

    public static Modifier materialize(Modifier modifier, runtime.Composer composer) {
        return (Modifier) d1.a_2.c(modifier, composer);
    }
}
