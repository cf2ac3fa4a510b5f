package m;

/** Stand-in for androidx.compose.animation.core.TweenSpec(durationMillis). */
public class a1_2 implements t_2 {
    public final int durationMillis;

    public a1_2(int durationMillis) {
        this.durationMillis = durationMillis;
    }
}
