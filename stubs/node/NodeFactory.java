package node;

/** Renamed spelling of the type of ComposeUiNode.Constructor (d2.a0_2). */
public class NodeFactory extends d2.a0_2 {
    public NodeFactory() {
    }
}
