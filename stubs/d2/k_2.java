package d2;

/** Stand-in for CompositionLocalConsumerModifierNodeKt: h is currentValueOf(local) at a node. */
public final class k_2 {
    private k_2() {
    }

    public static Object h(modifier.ModifierNode node, runtime.ValueProvider<?> local) {
        return node.locals().get(local);
    }
}
