/*
 * Packs the arguments for one of two drawing calls into a Function2 so the call can run later with
 * a composer. Each constructor fixes type and stores its object in target. invoke casts target
 * back to the type that constructor took and forwards enabled with it. A null or non-Integer
 * second argument throws before anything is drawn.
 */
package app.midi.ui;

import app.pack.util.g1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Type 0 draws the MIDI indicator with a modifier. Any other type passes the g1_2 holder to
 * x.i0_2.f.
 */
public final class MidiIndicatorUpdate implements Function2 {
    /**
     * Holds a g1_2 or a d1.p_2, depending on which constructor ran. invoke casts it according to
     * type, so a target and its type must always be set together.
     */
    public final Object target;
    public final boolean enabled;
    public final int type;

    /**
     * The trailing int is ignored. This constructor always selects type 1, and the other always
     * selects type 0.
     */
    public MidiIndicatorUpdate(g1_2 layoutHolder, boolean enabled, int i) {
        this.type = 1;
        this.target = layoutHolder;
        this.enabled = enabled;
    }

    public MidiIndicatorUpdate(boolean enabled, d1.p_2 modifier, int i) {
        this.type = 0;
        this.enabled = enabled;
        this.target = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        int i = this.type;
        boolean enabled = this.enabled;
        Object target = this.target;
        switch (i) {
            case 0:
                n0.e0_2 composer = (n0.e0_2) composerArg;
                ((Integer) changed).getClass();
                // The flags passed on are always n0.p_2.B(1), whatever `changed` holds.
                AppScreens.midiIndicator(enabled, (d1.p_2) target, composer, n0.p_2.B(1));
                break;
            default:
                n0.e0_2 holderComposer = (n0.e0_2) composerArg;
                ((Integer) changed).getClass();
                x.i0_2.f((g1_2) target, enabled, holderComposer, n0.p_2.B(1));
                break;
        }
        return unit;
    }
}
