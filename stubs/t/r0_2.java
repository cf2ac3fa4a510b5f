package t;

/** Stand-in for androidx.compose.foundation.layout.PaddingValues. */
public class r0_2 {
    /**
     * Drops all four values, which the real PaddingValues keeps.
     */
    public r0_2(float start, float top, float end, float bottom) {
    }
}
