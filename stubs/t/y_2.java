package t;

/** Stand-in for androidx.compose.foundation.layout.FillElement (fillMaxWidth/Height/Size). */
public class y_2 implements d1.p_2, ui.Modifier, scope.Scope, modifier.ModifierChain {
    /**
     * Keeps neither direction nor fraction, unlike FillElement.
     */
    public y_2(String direction, float fraction) {
    }
}
