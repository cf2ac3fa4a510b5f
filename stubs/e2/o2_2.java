package e2;

/** Stand-in for androidx.compose.ui.platform.WindowInfo. */
public interface o2_2 {
}
