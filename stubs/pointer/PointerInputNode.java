package pointer;

import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl;

/** Renamed spelling of SuspendingPointerInputModifierNodeImpl. */
public class PointerInputNode extends SuspendingPointerInputModifierNodeImpl {
    public PointerInputNode(Object key1, Object key2, Object[] keys,
            androidx.compose.ui.input.pointer.PointerInputEventHandler handler) {
        super(key1, key2, keys, handler);
    }
}
