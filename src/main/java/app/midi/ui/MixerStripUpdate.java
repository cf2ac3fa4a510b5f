/*
 * Captures all the values AppScreens.section needs except the composer, so the same section can be
 * drawn again from a later invoke. The constructor only copies its eleven parameters. invoke casts
 * its first argument to ComposeContext, converts the stored flags, and passes every field through
 * in constructor order, with the composer and converted flags placed just before defaults.
 */
package app.midi.ui;

import icons.IconGraphic;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import modifier.ModifierChain;
import runtime.ComposeContext;
import runtime.StateFactory;

/**
 * Holds every argument of section so the call can be replayed later with the same values. arg2
 * of invoke is ignored.
 */
public final class MixerStripUpdate implements Function2 {
    public final String title;
    public final Boolean enabled;
    public final Function1 onToggle;
    public final d1.p_2 modifier;
    public final boolean highlighted;
    public final boolean raised;
    public final boolean stacked;
    public final String caption;
    public final x0.e_2 content;
    /**
     * Flags as given to the constructor. They never reach section unchanged: 0 becomes 1 and 6
     * becomes 7 before StateFactory.changedFlags sees them.
     */
    public final int changed;
    public final int defaults;

    public MixerStripUpdate(String title, Boolean enabled, Function1 onToggle, d1.p_2 modifier,
            boolean highlighted, boolean raised, boolean stacked, String caption, x0.e_2 content, int changed,
            int defaults) {
        this.title = title;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.highlighted = highlighted;
        this.raised = raised;
        this.stacked = stacked;
        this.caption = caption;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // A first argument that is not a ComposeContext fails here with ClassCastException, before
        // section is reached.
        final ComposeContext $composer = (ComposeContext) arg1;

        // The low bit of the stored changed flags is forced on before conversion; defaults pass
        // through unchanged.
        int $changed = StateFactory.changedFlags(this.changed | 1);
        AppScreens.section(
                this.title, this.enabled, this.onToggle, this.modifier,
                this.highlighted, this.raised, this.stacked, this.caption,
                this.content, $composer, $changed, this.defaults
        );
        return Unit.INSTANCE;
    }
}
