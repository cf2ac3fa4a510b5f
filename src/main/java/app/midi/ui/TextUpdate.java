/*
 * Captures the text, onClick and flags of one dialogButton or arrowButton call and repeats that
 * call each time it is invoked with a composer.
 */
package app.midi.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart record of AppScreens.dialogButton (kind 0) and AppScreens.arrowButton (kind 1): replays
 * the call with the stored text and onClick.
 */
public final class TextUpdate implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final int changed;
    /**
     * Only 0 selects dialogButton; 1 and every other value select arrowButton.
     */
    public final int kind;

    public TextUpdate(String text, Function0 onClick, int changed, int kind) {
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Computed once before the switch, so either button gets the stored changed with bit 0
        // set, passed through n0.p_2.B.
        int flags = n0.p_2.B(this.changed | 1);
        switch (this.kind) {
            case 0:
                AppScreens.dialogButton(this.text, this.onClick, (n0.e0_2) composer, flags);
                break;
            default:
                AppScreens.arrowButton(this.text, this.onClick, (n0.e0_2) composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
