package k0;

/**
 * Stand-in for androidx.compose.material3.ColorScheme: the baseline light colours by token, with
 * the caches of default component colours (W buttons, Y outlined text fields).
 */
public class v_2 {
    final long[] colors = new long[m0.e_2.values().length];
    public n_2 W;
    public q1_2 Y;
    n_2 defaultTextButtonColorsCached;

    public v_2() {
        set(m0.e_2.Primary, 0xFF6750A4L);
        set(m0.e_2.OnPrimary, 0xFFFFFFFFL);
        set(m0.e_2.Surface, 0xFFFEF7FFL);
        set(m0.e_2.OnSurface, 0xFF1D1B20L);
        set(m0.e_2.OnSurfaceVariant, 0xFF49454FL);
        set(m0.e_2.Outline, 0xFF79747EL);
        set(m0.e_2.Error, 0xFFB3261EL);
    }

    private void set(m0.e_2 token, long argb) {
        colors[token.ordinal()] = k1.x_2.d(argb);
    }
}
