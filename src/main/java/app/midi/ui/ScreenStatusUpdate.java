package app.midi.ui;

import kotlin.Unit;

/**
 * Re-invokes AppScreens.onOffToggle with the captured on state and onToggle.
 */
public final class ScreenStatusUpdate implements e6.e_2 {
	public ScreenStatusUpdate(boolean on, e6.c_2 onToggle, int changedBits) {
		this.on = on;
		this.onToggle = onToggle;
		this.changedBits = changedBits;
	}
	public final boolean on;
    public final e6.c_2 onToggle;
    public final int changedBits;

	@Override
public final Object f(Object composerObj, Object composerBitsObj) {
        final n0.e0_2 composer = (n0.e0_2) composerObj;

    final int bits = (Integer) composerBitsObj;

		// The stored changedBits are passed with bit 0 set.
		int updated = n0.p_2.B(changedBits | 1);
		AppScreens.onOffToggle(on, onToggle, composer, updated);
		return Unit.INSTANCE;
	}
}
