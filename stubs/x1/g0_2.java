package x1;

import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl;

/**
 * Stand-in for SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine, the
 * AwaitPointerEventScope: a(pass) is awaitPointerEvent, here the next event the run fed in. When
 * none is left the gesture is cancelled, as when the pointer input leaves.
 */
public class g0_2 implements a3.c_2 {
    private final SuspendingPointerInputModifierNodeImpl node;
    /** The continuation waiting for the next event; events arrive at once here, so it stays null. */
    public Awaiter f;
    private pointer.PointerEvent current;

    public g0_2(SuspendingPointerInputModifierNodeImpl node) {
        this.node = node;
    }

    @Override
    public float c() {
        return node.c();
    }

    /** The pointer awaiter (a CancellableContinuation): i(result) resumes it. */
    public interface Awaiter {
        void i(Object result);
    }

    /** awaitPointerEvent(pass). */
    public pointer.PointerEvent a(m_2 pass) {
        // pass is ignored, so each call takes the next fed event, whereas Compose delivers each
        // event once per pass, in Initial, Main, Final order.
        pointer.PointerEvent event = node.next();
        if (event == null) {
            throw new java.util.concurrent.CancellationException("no more pointer events");
        }
        current = event;
        return event;
    }

    /** awaitAllPointersUp(): reads events until no pointer of the current one is pressed. */
    public void awaitAllUp() {
        while (current != null && pressed(current)) {
            a(m_2.Main);
        }
    }

    private static boolean pressed(pointer.PointerEvent event) {
        for (u_2 change : event.a) {
            if (change.d) {
                return true;
            }
        }
        return false;
    }
}
