/*
 * Serves two composable lambdas through one class. invoke casts the composer, then either emits
 * the conflict message (kind 11) or re-invokes learnBanner with the stored view model and
 * parameter (every other kind). Each constructor fills first and second with the values its kind
 * needs.
 */
package app.actionmode;

import app.engine.StageViewModel;
import app.midi.ControlParam;
import app.midi.ui.MidiMappingScreensKt;
import app.midi.ui.SynthTextStyles;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 11 is the text of the MIDI conflict dialog: which control is already assigned and to what.
 * Kind 12 is the restart record of MidiMappingScreensKt.learnBanner.
 */
public final class ControlAction implements Function2 {
    public final int kind;
    public final int changed;
    public final Object first;
    public final Object second;

    /** Kind 11: existing is the parameter the control moves now, control the control's label. */
    public ControlAction(int kind, String existing, String control) {
        this.kind = kind;
        this.changed = 0;
        this.first = existing;
        this.second = control;
    }

    /**
     * The kind 12 form keeps the caller's changed flags so they can be replayed on restart.
     */
    public ControlAction(int changed, int kind, StageViewModel viewModel, ControlParam param) {
        this.kind = kind;
        this.changed = changed;
        this.first = viewModel;
        this.second = param;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n0.e0_2 composer = (n0.e0_2) composerArg;
        switch (this.kind) {
            case 11: {
                int flags = (Integer) changedArg;
                // Bit 0 of flags goes to S, along with whether the low two bits differ from 2. The
                // text is emitted only when S returns true; otherwise V runs. For flags 2 the
                // second argument is false.
                if (composer.S(flags & 1, (flags & 3) != 2)) {
                    // The control label (second) comes first in the sentence and the parameter
                    // (first) appears twice, so swapping the constructor's arguments would swap
                    // them in the message.
                    k0.v1_2.b("\u00ab" + this.second + "\u00bb ya mueve \u00ab" + this.first
                            + "\u00bb. Si lo reasignas, \u00ab" + this.first + "\u00bb quedar\u00e1 sin asignar.",
                            null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, SynthTextStyles.smallStyle, composer, 0, 0,
                            131070);
                } else {
                    composer.V();
                }
                break;
            }
            default:
                // Bit 0 is forced on before the flags pass through n0.p_2.B, so a stored 6 goes in
                // as 7.
                MidiMappingScreensKt.learnBanner((StageViewModel) this.first, (ControlParam) this.second, composer,
                        n0.p_2.B(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
