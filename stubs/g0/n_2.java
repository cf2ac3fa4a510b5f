package g0;

import java.util.List;

/** Stand-in for androidx.compose.ui.input.pointer.PointerInputEvent: the pointers' changes. */
public class n_2 {
    public final List<x1.u_2> changes;

    public n_2(List<x1.u_2> changes) {
        this.changes = changes;
    }
}
