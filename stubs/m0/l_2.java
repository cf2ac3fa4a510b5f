package m0;

/** Stand-in for androidx.compose.material3.tokens.OutlinedTextFieldTokens: the colour token of each slot. */
public final class l_2 {
    public static final e_2 a = e_2.Primary;
    public static final e_2 h = e_2.Error;
    public static final e_2 o = e_2.OnSurface;
    public static final e_2 u = e_2.OnSurface;
    public static final e_2 b = e_2.OnSurface;
    public static final e_2 i = e_2.OnSurface;
    public static final e_2 r = e_2.Primary;
    public static final e_2 A = e_2.Outline;
    public static final e_2 e = e_2.OnSurface;
    public static final e_2 l = e_2.Error;
    public static final e_2 q = e_2.OnSurfaceVariant;
    public static final e_2 z = e_2.OnSurfaceVariant;
    public static final e_2 d = e_2.OnSurface;
    public static final e_2 k = e_2.OnSurfaceVariant;
    public static final e_2 t = e_2.OnSurfaceVariant;
    public static final e_2 C = e_2.OnSurfaceVariant;
    public static final e_2 g = e_2.OnSurface;
    public static final e_2 n = e_2.Error;
    public static final e_2 p = e_2.Primary;
    public static final e_2 y = e_2.OnSurfaceVariant;
    public static final e_2 c = e_2.OnSurface;
    public static final e_2 j = e_2.Error;
    public static final e_2 v = e_2.OnSurfaceVariant;
    public static final e_2 s = e_2.OnSurfaceVariant;
    public static final e_2 B = e_2.OnSurfaceVariant;
    public static final e_2 f = e_2.OnSurface;
    public static final e_2 m = e_2.Error;
    public static final e_2 w = e_2.OnSurfaceVariant;
    public static final e_2 x = e_2.OnSurfaceVariant;

    private l_2() {
    }
}
