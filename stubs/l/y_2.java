package l;

/** Stand-in for androidx.compose.animation.ExitTransitionImpl. */
public class y_2 {
    public final f0_2 data;

    public y_2(f0_2 data) {
        this.data = data;
    }
}
