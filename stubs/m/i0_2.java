package m;

/** Stand-in for androidx.compose.animation.core.RepeatMode. */
public enum i0_2 {
    Restart,
    Reverse
}
