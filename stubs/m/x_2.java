package m;

/** Stand-in for androidx.compose.animation.core.InfiniteRepeatableSpec(animation, repeatMode, offset). */
public class x_2 {
    /**
     * Keeps none of its arguments, while Compose's InfiniteRepeatableSpec stores the animation,
     * repeat mode and start offset.
     */
    public x_2(a1_2 animation, i0_2 repeatMode, long initialStartOffset) {
    }
}
