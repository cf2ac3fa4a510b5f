package node;

/** Renamed spelling of ComposeUiNode.Companion's members (d2.f_2). */
public final class NodeSetters {
    public static final NodeFactory CONSTRUCTOR = (NodeFactory) d2.f_2.b;
    public static final NodeSetter SET_MEASURE_POLICY = (NodeSetter) d2.f_2.e;
    public static final NodeSetter SET_LOCAL_MAP = (NodeSetter) d2.f_2.d;
    public static final NodeSetter SET_HASH = (NodeSetter) d2.f_2.f;
    public static final NodeInit HASH_BLOCK = (NodeInit) d2.f_2.g;
    public static final NodeSetter SET_MODIFIER = (NodeSetter) d2.f_2.c;

    private NodeSetters() {
    }
}
