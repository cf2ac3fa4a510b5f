package k1;

/**
 * Stand-in for androidx.compose.ui.graphics.Color (statics). A colour is packed as in Compose for
 * sRGB: the ARGB int in the high 32 bits; f is Transparent, g is Unspecified.
 */
public final class r_2 {
    public static final long f = 0L;
    public static final long g = 16L;

    private r_2() {
    }

    /** copy(alpha = alpha). */
    public static long b(long color, float alpha) {
        long a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return (color & 0x00FFFFFF_FFFFFFFFL) | (a << 56);
    }
}
