package m;

/** Stand-in for androidx.compose.animation.core.TweenSpec; no frames are produced here, so its duration is not kept. */
public class a1_2 implements t_2 {
}
