package i0;

/**
 * Stand-in for androidx.compose.foundation.text.selection.TextFieldSelectionManager: b the offset
 * mapping, d the field state, q the handle being dragged; i() the drag position, m() the shown
 * text, n() the value.
 */
public class g1_2 {
    public t2.q_2 b;
    public x.l0_2 d;
    public final n0.e1_2 q = new n0.e1_2(null);
    public t2.w_2 value;
    public j1.b_2 dragPosition;

    public g1_2() {
    }

    /** getCurrentDragPosition(). */
    public j1.b_2 i() {
        return dragPosition;
    }

    /** getTransformedText(). */
    public o2.g_2 m() {
        return value == null ? null : value.a;
    }

    /** getValue(). */
    public t2.w_2 n() {
        return value;
    }
}
