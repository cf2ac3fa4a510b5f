package app.settings.store;

import android.os.Build;

import collections.CollectionUtils;
import stores.LegacySettingsStore;
import stores.ModernSettingsStore;
import stores.SettingsStore;

public final class SettingsRepository implements SettingsConstants {
    public final SettingsStore store;

    public SettingsRepository() {
        // UPSIDE_DOWN_CAKE and later use the modern store; older API levels use the legacy store.
        // Both are shared instances.
        this.store = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                ? ModernSettingsStore.INSTANCE : LegacySettingsStore.INSTANCE;

        // The resulting list is not kept.
        CollectionUtils.toList(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
