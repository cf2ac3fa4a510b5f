/*
 * Passes each reported size to the state's setValue, replacing the previous one, and returns Unit;
 * the kind argument is dropped.
 */
package c0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's lambda of this group (kind 5): onSizeChanged of the tour card, which keeps the card's
 * measured size in its state.
 */
public final class m_2 implements Function1 {
    public final n0.v0_2 state;

    public m_2(n0.v0_2 state, int kind) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object size) {
        this.state.setValue(size);
        return Unit.INSTANCE;
    }
}
