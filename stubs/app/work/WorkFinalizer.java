package app.work;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/** Stand-in for androidx.work.impl.Schedulers: finish(...) is schedule(configuration, database, schedulers). */
public final class WorkFinalizer {
    private WorkFinalizer() {
    }

    public static void finish(WorkScheduler configuration, WorkDatabase database, List schedulers) {
        // Ignores the configuration's limit and marks nothing scheduled, unlike WorkManager.
        List<z4.q_2> enqueued = database.t().enqueued();
        if (enqueued.isEmpty()) {
            return;
        }
        for (Object scheduler : schedulers) {
            ((Executable) scheduler).schedule(enqueued);
        }
    }
}
