package modifier;

/** Renamed spelling of ComposedModifierKt (d1.a_2): materialize is materializeModifier. */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static ModifierChain materialize(ModifierChain modifier, runtime.ComposeContext composer) {
        return (ModifierChain) d1.a_2.c(modifier, composer);
    }
}
