package layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Renamed spelling of androidx.compose.ui.semantics.SemanticsNode: its id, its layout node
 * (layoutNode, also read as config for the layout direction), its semantics configuration (state;
 * config() reads the same one, as nothing merges here), its parent and children, and its bounds.
 */
public class IdleState {
    public final int id;
    public final d2.h0_2 layoutNode = new d2.h0_2();
    public final d2.h0_2 config = layoutNode;
    public final Config state = new Config();
    public final ArrayList<IdleState> children = new ArrayList<>();
    public IdleState parent;
    public geometry.Rect2 boundsInRoot = new geometry.Rect2(0.0F, 0.0F, 0.0F, 0.0F);

    public IdleState(int id) {
        this.id = id;
    }

    /** Renamed spelling of SemanticsConfiguration: its properties by key (entries and props are one map). */
    public static final class Config {
        public final Props props = new Props();
        public final Props entries = props;
    }

    /** The property map of a configuration. */
    public static final class Props extends HashMap<Object, Object> {
        public boolean contains(Object key) {
            return containsKey(key);
        }
    }

    public Config config() {
        return state;
    }

    public geometry.Rect2 bounds() {
        return boundsInRoot;
    }

    /** boundsInWindow: the root is the window here. */
    public geometry.Rect2 debugVisual() {
        return boundsInRoot;
    }

    /** The node's children; mask holds the $default bits of the real call's flags, all defaults here. */
    public static List childrenOf(int mask, IdleState node) {
        return new ArrayList<>(node.children);
    }

    public static List descendants(int mask, IdleState node) {
        return childrenOf(mask, node);
    }

    @Override
    public String toString() {
        return "SemanticsNode(id=" + id + ")";
    }
}
