package runtime;

/** Renamed spelling of CompositionContextImpl with its key. */
public class NodeRef extends Value {
    public final SearchKey key;

    public NodeRef(SearchKey key) {
        this.key = key;
    }
}
