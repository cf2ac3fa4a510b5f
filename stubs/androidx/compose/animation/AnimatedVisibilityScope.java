package androidx.compose.animation;

/** Stand-in for androidx.compose.animation.AnimatedVisibilityScope. */
public class AnimatedVisibilityScope {
    public AnimatedVisibilityScope(boolean visible) {
    }
}
