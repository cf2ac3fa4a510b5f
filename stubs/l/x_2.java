package l;

/** Stand-in for androidx.compose.animation.EnterTransition. */
public class x_2 {
    public x_2(f0_2 data) {
    }
}
