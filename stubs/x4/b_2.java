package x4;

/** Stand-in for WorkManager's BatteryChargingTracker tag holder: a is its log tag. */
public final class b_2 {
    public static final String a = q4.u_2.g("BatteryChrgTracker");

    private b_2() {
    }
}
