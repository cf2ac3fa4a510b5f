package pointer;

import java.util.List;

/** Renamed spelling of androidx.compose.ui.input.pointer.PointerEvent: a is its changes. */
public class PointerEvent {
    public final List<x1.u_2> a;

    public PointerEvent(List<x1.u_2> changes) {
        this.a = changes;
    }
}
