package node;

/** Renamed spelling of the type of ComposeUiNode's init block (d2.d_2); d2.f_2.g is one. */
public class NodeInit extends d2.d_2 {
    public NodeInit() {
    }
}
