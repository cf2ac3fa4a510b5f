package x4;

/** Stand-in for WorkManager's StorageNotLowTracker tag holder: a is its log tag. */
public final class i_2 {
    public static final String a = q4.u_2.g("StorageNotLowTracker");

    private i_2() {
    }
}
