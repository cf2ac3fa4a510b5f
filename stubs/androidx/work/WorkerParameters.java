package androidx.work;

/** Stand-in for androidx.work.WorkerParameters: b is the input Data, c the run attempt count. */
public final class WorkerParameters {
    public final q4.h_2 b;
    public final int c;
    /** The work spec this run reports its progress to. */
    public final z4.q_2 workSpec;

    public WorkerParameters(z4.q_2 workSpec) {
        this.b = workSpec.e;
        this.c = workSpec.runAttemptCount;
        this.workSpec = workSpec;
    }
}
