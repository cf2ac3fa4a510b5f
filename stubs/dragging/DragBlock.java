package dragging;

/**
 * Renamed spelling of the awaitEachGesture body of a drag: after the first press, each move's
 * delta goes to the callbacks (or is added up in the capture).
 */
public final class DragBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DragCapture capture;
    public final state.DragCallbacks callbacks;

    public DragBlock(DragCapture capture, Object continuation) {
        this.capture = capture;
        this.callbacks = null;
    }

    public DragBlock(Object config, state.GestureState state, state.DragCallbacks callbacks, Object continuation) {
        this.capture = null;
        this.callbacks = callbacks;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        x1.g0_2 events = (x1.g0_2) scope;
        x1.u_2 down = q.p2_2.b(events);
        while (true) {
            for (x1.u_2 change : events.a(x1.m_2.Main).a) {
                if (change.a != down.a) {
                    continue;
                }
                if (!change.d) {
                    return kotlin.Unit.INSTANCE;
                }
                long delta = x1.t_2.g(change, false);
                change.a();
                if (callbacks != null) {
                    callbacks.onDelta(delta);
                } else {
                    capture.total = geometry.FlagUtils.combine(capture.total, delta);
                }
            }
        }
    }
}
