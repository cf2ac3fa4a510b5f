package t;

/** Stand-in for androidx.compose.foundation.layout.LayoutWeightElement(weight, fill). */
public class k0_2 implements d1.p_2, ui.Modifier, scope.Scope, modifier.ModifierChain {
    public final float weight;
    public final boolean fill;

    public k0_2(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
