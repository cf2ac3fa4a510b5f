package d2;

import java.util.ArrayList;

/** Stand-in for androidx.compose.ui.node.HitTestResult: d holds what was hit. */
public class p_2 {
    public final Hits d = new Hits();

    public p_2() {
    }

    public void clear() {
        d.clear();
    }

    /** The hit list; h() is isNotEmpty. */
    public static final class Hits extends ArrayList<Object> {
        public boolean h() {
            return !isEmpty();
        }
    }
}
