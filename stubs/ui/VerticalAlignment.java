package ui;

/** Renamed spelling of androidx.compose.ui.Alignment.Vertical (d1.f_2). */
public interface VerticalAlignment extends d1.f_2 {
}
