package app.midi.ui;

import base.UnitValue;
import functions.Callback1;
import functions.Callback2;
import icons.IconGraphic;
import modifier.ModifierChain;
import runtime.ComposeContext;
import runtime.StateFactory;

/**
 * Holds every argument of section so the call can be replayed later with the same values. arg2
 * of invoke is ignored.
 */
public final class MixerStripUpdate implements Callback2 {
    public final String title;
    public final Boolean selected;
    public final e6.c_2 onSelectedChange;
    public final d1.p_2 modifier;
    public final boolean enabled;
    public final boolean highlighted;
    public final boolean compact;
    public final String name;
    public final x0.e_2 icon;
    public final int changed;
    public final int defaults;

    public MixerStripUpdate(String title, Boolean selected, e6.c_2 onSelectedChange, d1.p_2 modifier,
            boolean enabled, boolean highlighted, boolean compact, String name, x0.e_2 icon, int changed,
            int defaults) {
        this.title = title;
        this.selected = selected;
        this.onSelectedChange = onSelectedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.compact = compact;
        this.name = name;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        final ComposeContext $composer = (ComposeContext) arg1;

        // The low bit of the stored changed flags is forced on before conversion; defaults pass
        // through unchanged.
        int $changed = StateFactory.changedFlags(this.changed | 1);
        AppScreens.section(
                this.title, this.selected, this.onSelectedChange, this.modifier,
                this.enabled, this.highlighted, this.compact, this.name,
                this.icon, $composer, $changed, this.defaults
        );
        return UnitValue.INSTANCE;
    }
}
