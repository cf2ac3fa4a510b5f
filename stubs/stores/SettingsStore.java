package stores;

/** Stand-in for androidx.window's DensityCompatHelper: reads a window's density. */
public interface SettingsStore {
}
