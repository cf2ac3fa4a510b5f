package app.layout;

/**
 * Renamed spelling of compose-ui's traversal-index comparison of two semantics nodes: by the
 * TraversalIndex of their own configurations, 0 when unset.
 */
public final class SortKey implements kotlin.jvm.functions.Function2<Object, Object, Integer> {
    public static final SortKey INSTANCE = new SortKey();

    private SortKey() {
    }

    @Override
    public Integer invoke(Object a, Object b) {
        return Float.compare(index((IdleState) a), index((IdleState) b));
    }

    private static float index(IdleState node) {
        Object value = node.state.entries.get(EmptyState.TRAVERSAL_INDEX);
        return value == null ? 0.0F : (Float) value;
    }
}
