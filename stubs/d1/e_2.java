package d1;

/** Stand-in for androidx.compose.ui.Alignment.Horizontal. */
public interface e_2 {
}
