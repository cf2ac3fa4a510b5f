/*
 * Stateless marker type; its only value is INSTANCE.
 */
package app.engine;

/** The presets list, with export and import. */
public final class PresetsState extends DialogState {
    public static final PresetsState INSTANCE = new PresetsState();

    private PresetsState() {
    }
}
