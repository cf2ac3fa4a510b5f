package gestures;

/**
 * Renamed spelling of the awaitEachGesture body of the context-menu gesture (kind 0) and of
 * pointer-state blocks (1, 2): kind 0 hands a press's position to its function; the others follow
 * the gesture until every pointer is up.
 */
public final class GestureBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Object target;
    public final int kind;

    public GestureBlock(Object target, Object continuation, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        x1.g0_2 events = (x1.g0_2) scope;
        x1.u_2 down = q.p2_2.b(events);
        if (kind == 0) {
            ((kotlin.jvm.functions.Function1) target).invoke(new geometry.FlagUtils(down.c));
        }
        events.awaitAllUp();
        return kotlin.Unit.INSTANCE;
    }
}
