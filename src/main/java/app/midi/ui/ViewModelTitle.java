/*
 * Each kind casts the first argument to ComposeContext and draws through either AppScreens.caption
 * (kind 0) or TextComposable.text (the others). Kinds 1 to 3 read flags from the second argument
 * and draw only when shouldExecute passes; kind 0 always calls caption, with flags from
 * StateFactory.changedFlags(1).
 */
package app.midi.ui;

import app.util.CompatUtils;
import fonts.FontWeights;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.TextComposable;
import runtime.ComposeContext;
import runtime.StateFactory;
import strings.StringUtils;

/**
 * Kind picks the content. 0 is a caption, 1 the warning that saving overwrites the instrument's
 * previous content, 2 the delete warning. Any other kind shows the name in accent colour, size 16,
 * strong weight.
 */
public final class ViewModelTitle implements Function2 {
    public final int kind;
    public final String name;

    /**
     * The int is ignored; this form always builds kind 0. The byte in the other constructor only
     * tells the two apart.
     */
    public ViewModelTitle(String name, int unusedKind) {
        kind = 0;
        this.name = name;
    }

    /**
     * Stores kind as given; any value other than 0, 1 or 2 draws the styled name.
     */
    public ViewModelTitle(String name, int kind, byte marker) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0: {
                final ComposeContext $composer = (ComposeContext) arg1;
                // arg2 is unused here; the caption always gets the same fixed flags.
                int $changed = StateFactory.changedFlags(1);
                AppScreens.caption(this.name, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 1: {
                final ComposeContext $composer = (ComposeContext) arg1;
                // The second argument must be an Integer here, else ClassCastException; only its
                // low two bits reach shouldExecute.
                int i = (Integer) arg2;
                // Draws only when shouldExecute allows; otherwise the group is skipped so the
                // composer stays in step.
                if ($composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    // The name sits between « and » in the sentence; cases 1 and 2 share
                    // smallStyle and the same trailing arguments, so a style change must be made
                    // in both.
                    TextComposable.text(StringUtils.concat("Se guardar\u00e1 la configuraci\u00f3n actual del instrumento dentro de \u00ab",
                            this.name, "\u00bb y se perder\u00e1 su contenido anterior."), null, 0L, 0L, null, 0L, 0L, 0,
                            false, 0, 0, SynthTextStyles.smallStyle, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final ComposeContext $composer = (ComposeContext) arg1;
                int i = (Integer) arg2;
                if ($composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    TextComposable.text(StringUtils.concat("\u00bfBorrar \u00ab", this.name, "\u00bb? Esta acci\u00f3n no se puede deshacer."),
                            null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, SynthTextStyles.smallStyle, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final ComposeContext $composer = (ComposeContext) arg1;
                int i = (Integer) arg2;
                if ($composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Unlike cases 1 and 2, this sets colour, size and weight directly with a null
                    // style and different trailing ints, 1597440, 0 and 262058.
                    long color = Tokens.accentColor;
                    // The size 16 reaches text as the long that CompatUtils.packInt returns.
                    long fontSize = CompatUtils.packInt(16);
                    FontWeights weight = FontWeights.STRONG;
                    TextComposable.text(this.name, null, color, fontSize, weight, 0L, 0L, 0, false, 0, 0, null, $composer,
                            1597440, 0, 262058);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
