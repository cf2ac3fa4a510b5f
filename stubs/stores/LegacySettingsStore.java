package stores;

/** Stand-in for androidx.window's DensityCompatHelper.BaseImpl (before API 34). */
public final class LegacySettingsStore implements SettingsStore {
    public static final LegacySettingsStore INSTANCE = new LegacySettingsStore();

    private LegacySettingsStore() {
    }
}
