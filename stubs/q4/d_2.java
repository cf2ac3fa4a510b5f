package q4;

import java.util.Collections;
import java.util.Set;

/** Stand-in for androidx.work.Constraints: requiredNetworkType is NetworkType as R8 stores it (1 not required, 2 connected, 3 unmetered). */
public final class d_2 {
    public static final d_2 NONE = new d_2(a5.k_2.b, 1, false, false, false, false, -1L, -1L, Collections.emptySet());

    public final int requiredNetworkType;
    public final boolean requiresDeviceIdle;

    /**
     * Unlike WorkManager's Constraints, this stub keeps only the network type and device idle, and
     * drops the other arguments.
     */
    public d_2(a5.k_2 requiredNetworkRequest, int requiredNetworkType, boolean requiresCharging,
            boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow,
            long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
        this.requiredNetworkType = requiredNetworkType;
        this.requiresDeviceIdle = requiresDeviceIdle;
    }
}
