/*
 * Chooses one settings store at construction from the running SDK level; DEFAULT comes from
 * SettingsConstants.
 */
package app.settings.store;

import android.os.Build;

import stores.LegacySettingsStore;
import stores.ModernSettingsStore;
import stores.SettingsStore;

public final class SettingsRepository implements SettingsConstants {
    public final SettingsStore store;

    public SettingsRepository() {
        // API 34 and newer get the modern store, and every older level gets the legacy one.
        this.store = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                ? ModernSettingsStore.INSTANCE : LegacySettingsStore.INSTANCE;
    }
}
