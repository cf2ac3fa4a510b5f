/*
 * Forwards the composer and change flags to the wrapped button content and returns Unit; kind is
 * stored but invoke never reads it, so both slots behave alike.
 */
package b6;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app's composable lambdas of this group: an alert dialog's confirm (kind 1) and dismiss
 * (kind 2) slots, which compose the button content they were given.
 */
public final class o_2 implements Function2 {
    public final int kind;
    public final Function2 button;

    public o_2(int kind, Function2 button) {
        this.kind = kind;
        this.button = button;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        this.button.invoke(composer, changed);
        return Unit.INSTANCE;
    }
}
