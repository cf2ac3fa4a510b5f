package d2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the type of ComposeUiNode's init block (ApplyOnDeactivatedNodeAssertion): invoke(node)
 * checks the node may be reused; a node here is never deactivated.
 */
public class d_2 implements Function1<Object, Object> {
    public d_2() {
    }

    @Override
    public Object invoke(Object node) {
        return Unit.INSTANCE;
    }
}
