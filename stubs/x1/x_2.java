package x1;

/** Stand-in for androidx.compose.ui.input.pointer.PointerInputScope. */
public interface x_2 extends a3.c_2 {
    /** awaitPointerEventScope: a scope that reads this input's events in order. */
    g0_2 events();
}
