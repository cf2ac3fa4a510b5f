package l;

/** Stand-in for androidx.compose.animation.AnimatedVisibilityScope. */
public class l_2 {
    public l_2(boolean visible) {
    }
}
