package e2;

/**
 * Stand-in for androidx.compose.ui.platform.CompositionLocalsKt: h LocalDensity, u LocalWindowInfo
 * (both provided by the root), x LocalCursorBlinkEnabled.
 */
public final class i1_2 {
    public static final runtime.ValueProvider<a3.c_2> h = new runtime.ValueProvider<>("LocalDensity");
    public static final runtime.ValueProvider<o2_2> u = new runtime.ValueProvider<>("LocalWindowInfo");
    public static final runtime.ValueProvider<Boolean> x = new runtime.ValueProvider<>("LocalCursorBlinkEnabled",
            () -> true);

    private i1_2() {
    }
}
