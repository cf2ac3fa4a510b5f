package d2;

/**
 * Stand-in for the members of androidx.compose.ui.node.ComposeUiNode.Companion, as fields and in
 * the getter spelling: b/b() Constructor, c/e() SetModifier, d/f() SetResolvedCompositionLocals,
 * e/d() SetMeasurePolicy, f/c() SetCompositeKeyHash, g/a() the init block.
 */
public final class f_2 {
    public static final a0_2 b = new node.ConstructorFn();
    public static final e_2 c = new node.NodeSetter(0);
    public static final e_2 d = new node.NodeSetter(2);
    public static final e_2 e = new node.NodeSetter(1);
    public static final e_2 f = new node.NodeSetter(3);
    public static final d_2 g = new node.NodeInit();

    private f_2() {
    }

    public static d_2 a() {
        return g;
    }

    public static a0_2 b() {
        return b;
    }

    public static e_2 c() {
        return f;
    }

    public static e_2 d() {
        return e;
    }

    public static e_2 e() {
        return c;
    }

    public static e_2 f() {
        return d;
    }
}
