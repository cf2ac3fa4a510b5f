package nodes;

/** Renamed spelling of androidx.compose.ui.node.NodeCoordinator, the coordinates of a node. */
public abstract class NodeCoordinator implements layout.LookupKey, measure.LookupKey, positioning.Coordinates {
}
