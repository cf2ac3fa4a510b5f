package nodes;

import java.util.ArrayList;
import java.util.List;

/** Renamed spelling of androidx.compose.ui.node.DelegatingNode: delegate(node) adds a delegate. */
public class DelegatingNode extends modifier.ModifierNode {
    public final List<modifier.ModifierNode> delegates = new ArrayList<>();

    public DelegatingNode() {
    }

    /**
     * This only records the node; the real delegate also attaches it.
     */
    public <T extends modifier.ModifierNode> T delegate(T node) {
        delegates.add(node);
        return node;
    }
}
