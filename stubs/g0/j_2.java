package g0;

/** Stand-in for androidx.compose.foundation.text.CursorAnimationState: the cursor's alpha. */
public class j_2 {
    public final n0.e1_2 alpha = new n0.e1_2(0.0F);

    public j_2(boolean animate) {
    }
}
