package l;

/** Stand-in for androidx.compose.animation.EnterTransition. */
public class x_2 {
    public final f0_2 data;

    public x_2(f0_2 data) {
        this.data = data;
    }
}
