/*
 * Stateless marker type; the private constructor leaves INSTANCE as its only value.
 */
package app.engine;

/** The save dialog: the current patch saved as a new preset under a name. */
public final class SavePresetState extends DialogState {
    public static final SavePresetState INSTANCE = new SavePresetState();

    private SavePresetState() {
    }
}
