package nodes;

/** Renamed spelling of the node helpers: currentValueOf and requireLayoutNode. */
public final class NodeLookup {
    private NodeLookup() {
    }

    public static Object currentValueOf(modifier.ModifierNode node, runtime.ValueProvider<?> local) {
        return d2.k_2.h(node, local);
    }

    /** requireLayoutNode(): a node is never attached here. */
    public static d2.h0_2 requireLayoutNode(modifier.ModifierNode node) {
        // The real one returns the attached node's LayoutNode.
        throw new IllegalStateException("the node is not attached");
    }
}
