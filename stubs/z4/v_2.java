package z4;

/** Stand-in for androidx.compose.ui.input.pointer.InternalPointerEvent: a holds the changes. */
public class v_2 {
    public final Object a;

    public v_2(Object changes) {
        this.a = changes;
    }
}
