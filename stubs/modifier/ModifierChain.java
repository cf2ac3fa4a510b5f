package modifier;

/** Renamed spelling of androidx.compose.ui.Modifier (d1.p_2). */
public interface ModifierChain extends d1.p_2 {
}
