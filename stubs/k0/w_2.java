package k0;

/** Stand-in for androidx.compose.material3.ColorSchemeKt: a is LocalColorScheme, a(scheme, token) fromToken. */
public final class w_2 {
    public static final runtime.ValueProvider<v_2> a = new runtime.ValueProvider<>("LocalColorScheme", v_2::new);

    private w_2() {
    }

    public static long a(v_2 scheme, m0.e_2 token) {
        return scheme.colors[token.ordinal()];
    }
}
