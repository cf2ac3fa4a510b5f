/*
 * Stateless marker type; the private constructor leaves INSTANCE as its only value.
 */
package app.engine;

/** The MIDI mapping panel with the clear-all confirmation over it. */
public final class MidiControls extends DialogState {
    public static final MidiControls INSTANCE = new MidiControls();

    private MidiControls() {
    }
}
