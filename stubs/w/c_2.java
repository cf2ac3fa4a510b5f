package w;

/** Stand-in for androidx.compose.foundation.shape.PercentCornerSize. */
public class c_2 {
    /**
     * The percent is dropped here, whereas Compose's PercentCornerSize keeps it.
     */
    public c_2(float percent) {
    }
}
