package c0;

import kotlin.Unit;

/**
 * The app's lambda of this group (kind 5): onSizeChanged of the tour card, which keeps the card's
 * measured size in its state.
 */
public final class m_2 implements e6.c_2 {
    public final n0.v0_2 state;

    public m_2(n0.v0_2 state, int kind) {
        this.state = state;
    }

    @Override
    public final Object g(Object size) {
        this.state.setValue(size);
        return Unit.INSTANCE;
    }
}
