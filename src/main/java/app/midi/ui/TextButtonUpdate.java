package app.midi.ui;

public final class TextButtonUpdate implements e6.e_2 {
    public final String label;
    public final boolean enabled;
    public final e6.a_2 content;
    public final int changedFlags;
    public final int mask;

    public TextButtonUpdate(String str, boolean enabled, e6.a_2 content, int i, int i2) {
        this.label = str;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = i;
        this.mask = i2;
    }

    @Override
    public final Object f(Object composerArg, Object changed) {
        p5.n_2 unit = p5.n_2.a;
        n0.e0_2 composer = (n0.e0_2) composerArg;
        ((Integer) changed).getClass();
        // ORs 1 into the stored flags before passing them on, and passes `mask` unchanged. The
        // `changed` argument is only type-checked.
        AppScreens.textButton(this.label, this.enabled, this.content, composer, n0.p_2.B(this.changedFlags | 1), this.mask);
        return unit;
    }
}
