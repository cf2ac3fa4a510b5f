package node;

/**
 * Renamed spelling of ComposeUiNode.Companion's members (d2.f_2): UPDATE_STATE sets the measure
 * policy, RECONCILE_SCOPE the locals, NODE_CALLBACK is the init block.
 */
public final class NodeFns {
    public static final NodeFactory CONSTRUCTOR = (NodeFactory) d2.f_2.b;
    public static final NodeSetter UPDATE_STATE = (NodeSetter) d2.f_2.e;
    public static final NodeSetter RECONCILE_SCOPE = (NodeSetter) d2.f_2.d;
    public static final NodeSetter SET_HASH = (NodeSetter) d2.f_2.f;
    public static final NodeInit NODE_CALLBACK = (NodeInit) d2.f_2.g;
    public static final NodeSetter SET_MODIFIER = (NodeSetter) d2.f_2.c;

    private NodeFns() {
    }
}
