package x;

/** Stand-in for androidx.compose.foundation.text.TextFieldScrollerPosition(orientation, offset). */
public class c1_2 {
    /**
     * Both arguments are dropped here, whereas TextFieldScrollerPosition keeps its orientation and
     * offset.
     */
    public c1_2(q.g1_2 orientation, float offset) {
    }
}
