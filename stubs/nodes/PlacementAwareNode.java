package nodes;

/** Renamed spelling of GlobalPositionAwareModifierNode: onLayout(coordinates) follows placement. */
public interface PlacementAwareNode {
    void onLayout(NodeCoordinator coordinates);
}
