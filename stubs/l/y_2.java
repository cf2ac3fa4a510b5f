package l;

/** Stand-in for androidx.compose.animation.ExitTransitionImpl. */
public class y_2 {
    public y_2(f0_2 data) {
    }
}
