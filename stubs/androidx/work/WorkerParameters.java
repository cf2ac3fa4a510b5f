package androidx.work;

import java.util.Set;
import java.util.UUID;

/** Stand-in for androidx.work.WorkerParameters: b is the input Data, c the run attempt count. */
public final class WorkerParameters {
    public final UUID id;
    public final q4.h_2 b;
    public final int c;
    public final Set<String> tags;
    /** The work spec this run reports its progress to. */
    public final z4.q_2 workSpec;

    public WorkerParameters(z4.q_2 workSpec) {
        this.id = UUID.fromString(workSpec.id);
        this.b = workSpec.e;
        this.c = workSpec.runAttemptCount;
        this.tags = workSpec.tags;
        this.workSpec = workSpec;
    }
}
