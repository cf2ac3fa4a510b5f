package androidx.profileinstaller;

/** Stand-in for androidx.profileinstaller.ProfileInstallerInitializer: the startup component that schedules the profile install. */
public final class ProfileInstallerInitializer {
}
