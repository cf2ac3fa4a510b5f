package node;

/** Renamed spelling of the type of the ComposeUiNode setters (d2.e_2); d2.f_2's setters are these. */
public class NodeSetter extends d2.e_2 {
    public NodeSetter(int kind) {
        super(kind);
    }
}
