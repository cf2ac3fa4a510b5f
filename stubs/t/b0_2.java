package t;

/** Stand-in for androidx.compose.foundation.layout.HorizontalAlignElement (Modifier.align). */
public class b0_2 implements d1.p_2, ui.Modifier, scope.Scope, modifier.ModifierChain {
    /**
     * Drops the alignment, which the real HorizontalAlignElement keeps for placement.
     */
    public b0_2(d1.e_2 alignment) {
    }
}
