package androidx.compose.ui.input.pointer;

import java.util.ArrayDeque;
import java.util.List;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Stand-in for androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl: the
 * pointer input scope its handler u runs in. A run feeds it events and invoke() runs the handler
 * over them; nothing else produces pointer events here.
 */
public class SuspendingPointerInputModifierNodeImpl extends modifier.ModifierNode implements pointer.PointerScope {
    public final PointerInputEventHandler u;
    private final ArrayDeque<pointer.PointerEvent> queue = new ArrayDeque<>();
    private float density = 1.0F;

    /**
     * Keys are dropped, so nothing restarts the handler when they change, as the library does.
     */
    public SuspendingPointerInputModifierNodeImpl(Object key1, Object key2, Object[] keys, PointerInputEventHandler handler) {
        this.u = handler;
    }

    /** Queues events for the next invoke(), read at the given density. */
    public void feed(List<pointer.PointerEvent> events, float density) {
        queue.addAll(events);
        this.density = density;
    }

    public pointer.PointerEvent next() {
        // Gives null once the queue is empty; the library suspends for the next event instead.
        return queue.poll();
    }

    @Override
    public float c() {
        return density;
    }

    @Override
    public x1.g0_2 events() {
        return new x1.g0_2(this);
    }

    /** awaitPointerEventScope(block): runs block on this input's events. */
    public Object awaitEvents(kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return block.invoke(events(), continuation);
    }

    /** Runs the handler over the events fed in, until they run out. */
    public Object invoke() {
        Done done = new Done();
        try {
            // Runs the handler on the calling thread, not in a coroutine the node keeps as the
            // library does.
            return u.invoke((x1.x_2) this, done);
        } catch (java.util.concurrent.CancellationException e) {
            return Unit.INSTANCE;
        }
    }

    /** The completion of a handler run here. */
    static final class Done implements Continuation<Object>, coroutines.Resumable<Object>, async.Continuation<Object> {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            if (result instanceof kotlin.Result.Failure
                    && !(((kotlin.Result.Failure) result).exception instanceof java.util.concurrent.CancellationException)) {
                throw new IllegalStateException(((kotlin.Result.Failure) result).exception);
            }
        }
    }
}
