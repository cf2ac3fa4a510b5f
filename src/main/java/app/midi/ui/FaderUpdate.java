/*
 * Replays showFader. Each run of showFader ends by building a new FaderUpdate from its own
 * arguments and storing it on the scope from composer.t(); invoke then calls showFader again with
 * those stored values and the composer it is given. The modifier, color and highlighted kept here
 * are the caller's raw values, so showFader resolves the defaults bits again on every replay:
 * defaults 512, for example, still swaps color for the accent.
 */
package app.midi.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import modifier.ModifierChain;
import runtime.ComposeContext;
import runtime.StateFactory;

/**
 * Holds every argument of showFader so the call can be replayed later with the same values.
 * arg2 of invoke is ignored.
 */
public final class FaderUpdate implements Function2 {
    public final String label;
    public final float value;
    public final String valueLabel;
    public final Function1 onValueChange;
    /**
     * May be null; showFader then falls back to d1.m_2.a.
     */
    public final d1.p_2 modifier;
    public final boolean enabled;
    public final long color;
    public final int size;
    public final boolean highlighted;
    public final int changed;
    public final int defaults;

    public FaderUpdate(String label, float value, String valueLabel, Function1 onValueChange,
            d1.p_2 modifier, boolean enabled, long color, int size, boolean highlighted, int changed,
            int defaults) {
        this.label = label;
        this.value = value;
        this.valueLabel = valueLabel;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.color = color;
        this.size = size;
        this.highlighted = highlighted;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // A first argument of any other type throws ClassCastException at this cast.
        final ComposeContext $composer = (ComposeContext) arg1;

        // The low bit of the stored changed flags is always set before conversion, whatever the
        // caller passed; defaults pass through as is.
        int $changed = StateFactory.changedFlags(this.changed | 1);
        LibraryScreens.showFader(
                this.label, this.value, this.valueLabel, this.onValueChange,
                this.modifier, this.enabled, this.color, this.size, this.highlighted,
                $composer, $changed, this.defaults
        );
        return Unit.INSTANCE;
    }
}
