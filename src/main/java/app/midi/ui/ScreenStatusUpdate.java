package app.midi.ui;

/**
 * Re-invokes AppScreens.onOffToggle with the captured visibility and content.
 */
public final class ScreenStatusUpdate implements e6.e_2 {
	public ScreenStatusUpdate(boolean visible, e6.c_2 content, int changedBits) {
		this.visible = visible;
		this.content = content;
		this.changedBits = changedBits;
	}
	public final boolean visible;
    public final e6.c_2 content;
    public final int changedBits;

	@Override
public final Object f(Object composerObj, Object composerBitsObj) {
        final n0.e0_2 composer = (n0.e0_2) composerObj;

    final int bits = (Integer) composerBitsObj;

		// The stored changedBits are passed with bit 0 set.
		int updated = n0.p_2.B(changedBits | 1);
		AppScreens.onOffToggle(visible, content, composer, updated);
		return p5.n_2.a;
	}
}
