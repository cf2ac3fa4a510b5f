package d2;

/**
 * Stand-in for the type of the ComposeUiNode setters (SetModifier, SetMeasurePolicy,
 * SetResolvedCompositionLocals, SetCompositeKeyHash): f(node, value) stores value on the node.
 */
public class e_2 implements e6.e_2<Object, Object, Object> {
    /** 0 modifier, 1 measure policy, 2 locals, 3 key hash. */
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object f(Object node, Object value) {
        h0_2 n = (h0_2) node;
        switch (kind) {
            case 0:
                n.modifier = value == null ? d1.m_2.a : (d1.p_2) value;
                break;
            case 1:
                n.measurePolicy = value;
                break;
            case 2:
                n.locals = value;
                break;
            default:
                n.keyHash = value == null ? 0 : ((Number) value).intValue();
                break;
        }
        return p5.n_2.a;
    }
}
