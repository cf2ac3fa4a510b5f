/*
 * Replays AppScreens.onOffToggle with the on state and onToggle callback fixed at construction and
 * the composer supplied by each invoke.
 */
package app.midi.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes AppScreens.onOffToggle with the captured on state and onToggle.
 */
public final class ScreenStatusUpdate implements Function2 {
	public ScreenStatusUpdate(boolean on, Function1 onToggle, int changedBits) {
		this.on = on;
		this.onToggle = onToggle;
		this.changedBits = changedBits;
	}
	public final boolean on;
    public final Function1 onToggle;
    public final int changedBits;

	@Override
public final Object invoke(Object composerObj, Object composerBitsObj) {
        // A first argument that is not an n0.e0_2 throws ClassCastException before onOffToggle
        // runs.
        final n0.e0_2 composer = (n0.e0_2) composerObj;

    final int bits = (Integer) composerBitsObj;

		// The stored changedBits are passed with bit 0 set.
		int updated = n0.p_2.B(changedBits | 1);
		// Every replay passes the same captured on and onToggle, so it redraws the toggle as
		// constructed.
		AppScreens.onOffToggle(on, onToggle, composer, updated);
		return Unit.INSTANCE;
	}
}
