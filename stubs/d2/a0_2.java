package d2;

/** Stand-in for the type of ComposeUiNode.Constructor: a() makes a new LayoutNode. */
public class a0_2 implements e6.a_2<Object> {
    public a0_2() {
    }

    @Override
    public Object a() {
        return new h0_2();
    }
}
