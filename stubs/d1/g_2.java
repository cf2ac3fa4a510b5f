package d1;

/** Stand-in for androidx.compose.ui.Alignment. */
public interface g_2 {
}
