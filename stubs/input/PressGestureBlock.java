package input;

/** Renamed spelling of the press-detecting coroutineScope block: each press goes to the listener. */
public final class PressGestureBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final pointer.PointerScope scope;
    public final PressListener listener;

    public PressGestureBlock(pointer.PointerScope scope, PressListener listener, Object continuation) {
        this.scope = scope;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        x1.g0_2 events = scope.events();
        while (true) {
            listener.onPress(q.p2_2.b(events).c);
            events.awaitAllUp();
        }
    }
}
