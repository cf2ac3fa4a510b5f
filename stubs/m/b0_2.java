package m;

/**
 * Stand-in for androidx.compose.animation.core.InfiniteTransition: no frames are produced here, so
 * running it moves nothing and each of its animations shows its target value.
 */
public class b0_2 {
    /** The animations the transition runs. */
    public final java.util.List<y_2> animations = new java.util.ArrayList<>();

    public b0_2() {
    }

    /** run(): waits for frames, which never come here. */
    public void a(n0.e0_2 composer, int changed) {
    }
}
