package b1;

import kotlin.Unit;

/** The app's lambda of this group (kind 3): the preset name field's onValueChange, handed on. */
public final class q_2 implements e6.c_2 {
    public final e6.c_2 onValueChange;

    public q_2(e6.c_2 onValueChange, int kind) {
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object g(Object value) {
        this.onValueChange.g(value);
        return Unit.INSTANCE;
    }
}
