package t;

/** Stand-in for androidx.compose.foundation.layout.LayoutWeightElement(weight, fill). */
public class k0_2 implements d1.p_2, ui.Modifier, scope.Scope, modifier.ModifierChain {
    /**
     * Drops weight and fill, which the real LayoutWeightElement keeps.
     */
    public k0_2(float weight, boolean fill) {
    }
}
