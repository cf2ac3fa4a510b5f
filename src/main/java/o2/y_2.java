/*
 * Runs one of two composable bodies chosen by kind. Kind 17 draws the label "Nombre del preset"
 * through k0.v1_2.b, guarded by composer.S. Every other kind calls AppScreens.midiStatusPanel. The
 * one-argument constructor leaves changed at 0; the two-argument one stores both values.
 */
package o2;

import app.midi.ui.AppScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app's composable lambdas of this group: kind 17 is the preset name field's label; kind 18
 * is the restart record of AppScreens.midiStatusPanel.
 */
public final class y_2 implements Function2 {
    public final int kind;
    public final int changed;

    public y_2(int kind) {
        this.kind = kind;
        this.changed = 0;
    }

    public y_2(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n0.e0_2 composer = (n0.e0_2) composerArg;
        switch (this.kind) {
            case 17: {
                int flags = (Integer) changedArg;
                // The flags argument decides the call: its lowest bit, and whether its low two
                // bits differ from 2. For example, flags 2 passes false as the second argument.
                // When S returns false, composer.V runs instead of the label.
                if (composer.S(flags & 1, (flags & 3) != 2)) {
                    k0.v1_2.b("Nombre del preset", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            131070);
                } else {
                    composer.V();
                }
                break;
            }
            default:
                // On this path the flags argument is ignored, and the stored changed value with
                // its lowest bit set is what goes to n0.p_2.B.
                AppScreens.midiStatusPanel(composer, n0.p_2.B(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
