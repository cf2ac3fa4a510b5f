package d2;

import kotlin.Unit;

/**
 * Stand-in for the type of ComposeUiNode's init block (ApplyOnDeactivatedNodeAssertion): g(node)
 * checks the node may be reused; a node here is never deactivated.
 */
public class d_2 implements e6.c_2<Object, Object> {
    public d_2() {
    }

    @Override
    public Object g(Object node) {
        return Unit.INSTANCE;
    }
}
