/*
 * Stateless marker type; the private constructor leaves INSTANCE as its only value.
 */
package app.engine;

/** The instruments screen (catalog, download and choice of instrument). */
public final class MidiLearning extends DialogState {
    public static final MidiLearning INSTANCE = new MidiLearning();

    private MidiLearning() {
    }
}
