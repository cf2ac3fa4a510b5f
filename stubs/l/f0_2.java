package l;

/** Stand-in for androidx.compose.animation.TransitionData(fade, slide, changeSize). */
public class f0_2 {
    public final z_2 fade;
    public final Object slide;
    public final Object changeSize;

    public f0_2(z_2 fade, Object slide, Object changeSize, int defaults) {
        this.fade = fade;
        this.slide = slide;
        this.changeSize = changeSize;
    }
}
