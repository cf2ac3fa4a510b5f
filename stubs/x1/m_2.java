package x1;

/** Stand-in for androidx.compose.ui.input.pointer.PointerEventPass. */
public enum m_2 {
    Initial,
    Main,
    Final
}
