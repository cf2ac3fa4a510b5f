/*
 * Stateless marker type; its only value is INSTANCE.
 */
package app.engine;

/** The settings dialog. */
public final class SettingsState extends DialogState {
    public static final SettingsState INSTANCE = new SettingsState();

    private SettingsState() {
    }
}
