/*
 * Keeps what one call of AppScreens.textButton needs so that the call can run again. invoke casts
 * its first argument to the composer type and calls textButton with the stored text, click handler
 * and changed value.
 */
package m;

import app.midi.ui.AppScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The app's lambda of this group (kind 4): the restart record of AppScreens.textButton. */
public final class t0_2 implements Function2 {
    public final int changed;
    public final String text;
    public final Function0 onClick;

    public t0_2(int changed, int kind, String text, Function0 onClick) {
        this.changed = changed;
        this.text = text;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The second argument is never read. What reaches n0.p_2.B is the changed value captured
        // at construction with its lowest bit forced on by | 1.
        AppScreens.textButton(this.text, this.onClick, (n0.e0_2) composer, n0.p_2.B(this.changed | 1));
        return Unit.INSTANCE;
    }
}
