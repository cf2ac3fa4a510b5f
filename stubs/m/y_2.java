package m;

/** Stand-in for InfiniteTransition.TransitionAnimationState: f holds the value, here the target. */
public class y_2 {
    public final n0.e1_2 f;

    public y_2(b0_2 transition, Object initialValue, Object targetValue, x_2 animationSpec) {
        this.f = new n0.e1_2(targetValue);
    }
}
