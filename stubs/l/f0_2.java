package l;

/** Stand-in for androidx.compose.animation.TransitionData(fade, slide, changeSize). */
public class f0_2 {
    public f0_2(z_2 fade, Object slide, Object changeSize, int defaults) {
    }
}
