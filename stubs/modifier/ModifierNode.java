package modifier;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for androidx.compose.ui.Modifier.Node. No node tree is built here, so a node is never
 * attached: it reads the locals' defaults and has no coroutine scope.
 */
public class ModifierNode {
    public ModifierNode() {
    }

    /** The composition locals the node sees. */
    public n0.h1_2 locals() {
        return new runtime.RecomposeScope(new java.util.HashMap<>());
    }

    /** coroutineScope: a node must be attached to have one. */
    public CoroutineScope getCoroutineScope() {
        throw new IllegalStateException("the node is not attached");
    }
}
