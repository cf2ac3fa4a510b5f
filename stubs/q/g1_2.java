package q;

/** Stand-in for androidx.compose.foundation.gestures.Orientation. */
public enum g1_2 {
    Vertical,
    Horizontal
}
