package m;

/** Stand-in for androidx.compose.animation.core.InfiniteRepeatableSpec(animation, repeatMode, offset). */
public class x_2 {
    public final a1_2 animation;
    public final i0_2 repeatMode;
    public final long initialStartOffset;

    public x_2(a1_2 animation, i0_2 repeatMode, long initialStartOffset) {
        this.animation = animation;
        this.repeatMode = repeatMode;
        this.initialStartOffset = initialStartOffset;
    }
}
