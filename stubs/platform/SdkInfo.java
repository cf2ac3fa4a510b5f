package platform;

/** Stand-in for the stdlib's JDK7PlatformImplementations SDK probe: Android's SDK_INT, or null off Android. */
public final class SdkInfo {
    public static final Integer cachedSdkInt = readSdkInt();

    private SdkInfo() {
    }

    private static Integer readSdkInt() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return value instanceof Integer ? (Integer) value : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
