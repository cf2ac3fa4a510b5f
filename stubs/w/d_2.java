package w;

/** Stand-in for androidx.compose.foundation.shape.RoundedCornerShape. */
public class d_2 implements k1.g0_2 {
    /**
     * All four corners are dropped here, whereas RoundedCornerShape keeps them.
     */
    public d_2(Object topStart, Object topEnd, Object bottomEnd, Object bottomStart) {
    }
}
