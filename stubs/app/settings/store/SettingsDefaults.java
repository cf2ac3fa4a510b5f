package app.settings.store;

/** Stand-in for androidx.window.layout.WindowMetricsCalculator.Companion: the shared instance. */
public final class SettingsDefaults {
    public static final SettingsDefaults INSTANCE = new SettingsDefaults();

    private SettingsDefaults() {
    }
}
