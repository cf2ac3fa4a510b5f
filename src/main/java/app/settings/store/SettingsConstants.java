/*
 * Exposes the shared SettingsDefaults instance as DEFAULT to implementing types.
 */
package app.settings.store;

public interface SettingsConstants {
    SettingsDefaults DEFAULT = SettingsDefaults.INSTANCE;
}
