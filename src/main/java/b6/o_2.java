package b6;

import kotlin.Unit;

/**
 * The app's composable lambdas of this group: an alert dialog's confirm (kind 1) and dismiss
 * (kind 2) slots, which compose the button content they were given.
 */
public final class o_2 implements e6.e_2 {
    public final int kind;
    public final e6.e_2 button;

    public o_2(int kind, e6.e_2 button) {
        this.kind = kind;
        this.button = button;
    }

    @Override
    public final Object f(Object composer, Object changed) {
        this.button.f(composer, changed);
        return Unit.INSTANCE;
    }
}
