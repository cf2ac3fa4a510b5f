package app.dalnobex;

/** Stand-in for androidx.profileinstaller.ProfileVersion (profile format versions) under a renamed class. */
public final class ProfileKeys {
    public static final byte[] KEY_API31 = {48, 49, 53, 0};
    public static final byte[] KEY_API28_30 = {48, 49, 48, 0};
    public static final byte[] KEY_API27 = {48, 48, 57, 0};
    public static final byte[] KEY_API26 = {48, 48, 53, 0};

    private ProfileKeys() {
    }
}
