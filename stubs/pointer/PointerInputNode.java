package pointer;

/** Renamed spelling of SuspendingPointerInputModifierNodeImpl (x1.h0_2). */
public class PointerInputNode extends x1.h0_2 {
    public PointerInputNode(Object key1, Object key2, Object[] keys,
            androidx.compose.ui.input.pointer.PointerInputEventHandler handler) {
        super(key1, key2, keys, handler);
    }
}
