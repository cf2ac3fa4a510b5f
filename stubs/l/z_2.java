package l;

/** Stand-in for androidx.compose.animation.Fade(alpha = 0, animationSpec). */
public class z_2 {
    public z_2(m.t_2 animationSpec) {
    }
}
