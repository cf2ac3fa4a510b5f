package nodes;

/** Renamed spelling of CompositionLocalConsumerModifierNode. */
public interface LocalConsumerNode {
}
