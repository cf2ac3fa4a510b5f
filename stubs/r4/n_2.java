package r4;

import java.util.List;

/** Stand-in for androidx.work.impl.WorkContinuationImpl for unique work: S() enqueues the requests under the name with ExistingWorkPolicy KEEP. */
public final class n_2 {
    /** ExistingWorkPolicy KEEP as R8 stores it (ordinal + 1). */
    public static final int KEEP = 2;

    public final q_2 workManager;
    public final String name;
    public final int policy;
    public final List<q4.v_2> work;

    public n_2(q_2 workManager, String name, List work) {
        this.workManager = workManager;
        this.name = name;
        // The policy is always KEEP in this stub, while WorkManager's continuation uses the policy
        // it is given.
        this.policy = KEEP;
        this.work = work;
    }

    public final void S() {
        workManager.enqueueUniqueWork(name, policy, work);
    }
}
