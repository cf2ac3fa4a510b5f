package scope;

/** Renamed spelling of androidx.compose.ui.Modifier (d1.p_2). */
public interface Scope extends d1.p_2 {
}
