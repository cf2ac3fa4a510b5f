package nodes;

/** Renamed spelling of TraversableNode: getValue() is its traverse key. */
public interface TraversableNode {
    Object getValue();
}
