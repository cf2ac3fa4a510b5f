package d1;

/** Stand-in for androidx.compose.ui.ComposedModifierKt: c(modifier, composer) is materializeModifier. */
public final class a_2 {
    private a_2() {
    }

    /** No composed modifiers are made here, so the chain is already material. */
    public static p_2 c(p_2 modifier, n0.e0_2 composer) {
        return modifier;
    }
}
