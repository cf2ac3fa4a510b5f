package node;

/** Renamed spelling of the type of ComposeUiNode.Constructor (d2.a0_2); d2.f_2.b is one. */
public class ConstructorFn extends NodeFactory {
    public ConstructorFn() {
    }
}
