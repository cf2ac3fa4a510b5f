package pointer;

/** Renamed spelling of androidx.compose.ui.input.pointer.PointerInputScope (x1.x_2). */
public interface PointerScope extends x1.x_2 {
}
