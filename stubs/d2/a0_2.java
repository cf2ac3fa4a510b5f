package d2;

import kotlin.jvm.functions.Function0;

/** Stand-in for the type of ComposeUiNode.Constructor: invoke() makes a new LayoutNode. */
public class a0_2 implements Function0<Object> {
    public a0_2() {
    }

    @Override
    public Object invoke() {
        return new h0_2();
    }
}
