package x1;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Stand-in for SuspendingPointerInputFilterKt: a(modifier, key, handler) is pointerInput; its node
 * becomes a control that a run can drag or tap through the handler.
 */
public final class d0_2 {
    private d0_2() {
    }

    public static d1.p_2 a(d1.p_2 modifier, Object key1, PointerInputEventHandler handler) {
        // key1 is ignored here, whereas pointerInput restarts its handler when a key changes.
        return modifier.d(new d1.p_2.Action(null, handler, true, null));
    }
}
