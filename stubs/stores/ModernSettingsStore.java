package stores;

/** Stand-in for androidx.window's DensityCompatHelper.Api34Impl (API 34 and later). */
public final class ModernSettingsStore implements SettingsStore {
    public static final ModernSettingsStore INSTANCE = new ModernSettingsStore();

    private ModernSettingsStore() {
    }
}
