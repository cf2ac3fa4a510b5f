package ui;

/** Renamed spelling of androidx.compose.ui.Modifier (d1.p_2). */
public interface Modifier extends d1.p_2 {
}
