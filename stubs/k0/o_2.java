package k0;

/** Stand-in for androidx.compose.material3.ButtonDefaults: a is ContentPadding, a(scheme) the TextButton colours. */
public final class o_2 {
    public static final t.r0_2 a = new t.r0_2(24, 8, 24, 8);

    private o_2() {
    }

    /** getDefaultTextButtonColors(scheme), made once per scheme. */
    public static n_2 a(v_2 scheme) {
        if (scheme.defaultTextButtonColorsCached == null) {
            scheme.defaultTextButtonColorsCached = new n_2(k1.r_2.f, w_2.a(scheme, m0.e_2.Primary), k1.r_2.f,
                    k1.r_2.b(w_2.a(scheme, m0.e_2.OnSurface), 0.38F));
        }
        return scheme.defaultTextButtonColorsCached;
    }
}
