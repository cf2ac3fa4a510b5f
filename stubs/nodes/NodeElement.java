package nodes;

/** Renamed spelling of androidx.compose.ui.node.ModifierNodeElement: a modifier that makes and updates its node. */
public abstract class NodeElement implements d1.p_2, ui.Modifier, scope.Scope, modifier.ModifierChain {
    public abstract modifier.ModifierNode create();

    public abstract void update(modifier.ModifierNode node);
}
