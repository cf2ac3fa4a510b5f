package node;

/** Renamed spelling of ComposeUiNode.Companion's members (d2.f_2). */
public final class ComposeNodeSetters {
    public static final ConstructorFn CONSTRUCTOR = (ConstructorFn) d2.f_2.b;
    public static final NodeSetter SET_MEASURE_POLICY = (NodeSetter) d2.f_2.e;
    public static final NodeSetter SET_LOCALS = (NodeSetter) d2.f_2.d;
    public static final NodeSetter SET_KEY_HASH = (NodeSetter) d2.f_2.f;
    public static final NodeInit APPLY_KEY_HASH = (NodeInit) d2.f_2.g;
    public static final NodeSetter SET_MODIFIER = (NodeSetter) d2.f_2.c;

    private ComposeNodeSetters() {
    }
}
