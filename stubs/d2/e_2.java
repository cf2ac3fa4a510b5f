package d2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the type of the ComposeUiNode setters (SetModifier, SetMeasurePolicy,
 * SetResolvedCompositionLocals, SetCompositeKeyHash): invoke(node, value) sets the node's modifier;
 * nothing is measured here, so the node keeps no measure policy, locals or key hash.
 */
public class e_2 implements Function2<Object, Object, Object> {
    /** 0 modifier, 1 measure policy, 2 locals, 3 key hash. */
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        if (kind == 0) {
            ((h0_2) node).modifier = value == null ? d1.m_2.a : (d1.p_2) value;
        }
        return Unit.INSTANCE;
    }
}
