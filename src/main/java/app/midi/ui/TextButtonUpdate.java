/*
 * Captures the five arguments of one AppScreens.textButton call and repeats that call whenever it
 * is invoked with a composer.
 */
package app.midi.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextButtonUpdate implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaults;

    /**
     * Stores the values as given, with no checks; the same instance can be invoked any number of
     * times and always passes these values.
     */
    public TextButtonUpdate(String label, boolean enabled, Function0 onClick, int changedFlags, int defaults) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        // A composer of any other type throws ClassCastException here, before textButton is
        // reached.
        n0.e0_2 composer = (n0.e0_2) composerArg;
        ((Integer) changed).getClass();
        // ORs 1 into the stored flags before passing them on, and passes `defaults` unchanged. The
        // `changed` argument is only type-checked.
        AppScreens.textButton(this.label, this.enabled, this.onClick, composer, n0.p_2.B(this.changedFlags | 1), this.defaults);
        return unit;
    }
}
