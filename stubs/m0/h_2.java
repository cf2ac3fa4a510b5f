package m0;

/** Stand-in for androidx.compose.material3.tokens.FilledButtonTokens. */
public final class h_2 {
    public static final e_2 a = e_2.Primary;
    public static final e_2 j = e_2.OnPrimary;
    public static final e_2 c = e_2.OnSurface;
    public static final float e = 0.12F;
    public static final e_2 f = e_2.OnSurface;
    public static final float g = 0.38F;

    private h_2() {
    }
}
