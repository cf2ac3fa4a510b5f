/*
 * Holds the processor, scheduler and work-spec lookup that the kind-0 BackgroundJob reads;
 * workSpecDao is fetched once from the WorkDatabase at construction.
 */
package app.background;

import androidx.work.impl.WorkDatabase;

public final class ForegroundUpdater {

    public final r4.e_2 processor;
    public final z4.i_2 scheduler;
    public final z4.t_2 workSpecDao;

    static {
        q4.u_2.g("WMFgUpdater");
    }

    public ForegroundUpdater(WorkDatabase workDatabase, r4.e_2 processor, z4.i_2 scheduler) {
        this.processor = processor;
        this.scheduler = scheduler;
        this.workSpecDao = workDatabase.t();
    }
}
