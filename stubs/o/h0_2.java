package o;

/** Stand-in for androidx.compose.foundation.FocusableNode. */
public class h0_2 extends modifier.ModifierNode {
    public h0_2() {
    }
}
