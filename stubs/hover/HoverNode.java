package hover;

/**
 * Renamed spelling of foundation's hoverable node: activate() starts a hover and emits it; the
 * pending interactions are those emitted and not yet ended.
 */
public class HoverNode extends modifier.ModifierNode {
    public final r.i_2 interactionSource;
    public interaction.Interaction hoverInteraction;
    public final slots.SlotMap pendingInteractions = new slots.SlotMap();

    public HoverNode(r.i_2 interactionSource) {
        this.interactionSource = interactionSource;
    }

    public void activate() {
        if (hoverInteraction == null) {
            hoverInteraction = new interaction.Interaction();
            if (interactionSource != null) {
                interactionSource.a.tryEmit(hoverInteraction);
            }
        }
    }
}
