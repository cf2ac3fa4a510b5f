/*
 * Forwards the field's new value to the wrapped onValueChange and always returns Unit, whatever
 * that callback returns; the kind argument is not stored.
 */
package b1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The app's lambda of this group (kind 3): the preset name field's onValueChange, handed on. */
public final class q_2 implements Function1 {
    public final Function1 onValueChange;

    public q_2(Function1 onValueChange, int kind) {
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object value) {
        this.onValueChange.invoke(value);
        return Unit.INSTANCE;
    }
}
