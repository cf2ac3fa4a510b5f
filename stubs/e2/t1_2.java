package e2;

/** Stand-in for androidx.compose.ui.platform.WindowInfoImpl: a holds isWindowFocused. */
public class t1_2 implements o2_2 {
    public final n0.e1_2 a;

    public t1_2(boolean focused) {
        this.a = new n0.e1_2(focused);
    }
}
