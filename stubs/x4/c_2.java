package x4;

/** Stand-in for WorkManager's BatteryNotLowTracker tag holder: a is its log tag. */
public final class c_2 {
    public static final String a = q4.u_2.g("BatteryNotLowTracker");

    private c_2() {
    }
}
