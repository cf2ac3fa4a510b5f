package m;

/** Stand-in for androidx.compose.animation.core.FiniteAnimationSpec. */
public interface t_2 {
}
