package hover;

/** Renamed spelling of the suspend block that emits the end of an interaction to the node's source. */
public final class InteractionEmitter implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HoverNode node;
    public final interaction.Interaction interaction;

    public InteractionEmitter(HoverNode node, interaction.Interaction interaction, Object continuation, int kind) {
        this.node = node;
        this.interaction = interaction;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (node.interactionSource != null) {
            node.interactionSource.a.tryEmit(interaction);
        }
        return kotlin.Unit.INSTANCE;
    }
}
