/*
 * Tracks per-work timeouts in two maps keyed by work id under one lock; stopTimer drops both
 * entries and logs.
 */
package app.background;

import q4.u_2;

import z4.j_2;

import java.util.HashMap;

public final class WorkTimer {
    public static final String TAG = u_2.g("WorkTimer");
    public final q.a_2 callback;
    public final HashMap timeouts = new HashMap();
    public final HashMap timerStops = new HashMap();
    public final Object lock = new Object();

    public WorkTimer(q.a_2 callback) {
        this.callback = callback;
    }

    public final void stopTimer(j_2 workId) {
        synchronized (this.lock) {
            // With no timeout record for the id, nothing is logged and timerStops keeps its entry.
            if (((TimeoutRecord) this.timeouts.remove(workId)) != null) {
                u_2.e().a(TAG, "Stopping timer for " + workId);
                this.timerStops.remove(workId);
            }
        }
    }
}
