package z4;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for androidx.work.impl.model.WorkSpec: one unit of work as WorkManager keeps it. b_3 is
 * the state (WorkInfo.State as R8 stores it, ordinal + 1), e the input, j the constraints, l the
 * backoff policy (1 exponential, 2 linear) and m the backoff delay in ms. Fields change under the
 * spec's own lock.
 */
public final class q_2 {
    public static final String y = q4.u_2.g("WorkSpec");
    public static final int BACKOFF_EXPONENTIAL = 1;
    public static final int BACKOFF_LINEAR = 2;

    public final String id;
    public final String workerClassName;
    /**
     * generation stays 0 here, whereas WorkManager raises it each time the spec is updated.
     */
    public final int generation = 0;
    public int b_3 = q4.b0_2.ENQUEUED;
    public q4.h_2 e = q4.h_2.EMPTY;
    public q4.d_2 j = q4.d_2.NONE;
    public int l = BACKOFF_EXPONENTIAL;
    public long m = 30000L;
    public int runAttemptCount;
    public q4.h_2 progress = q4.h_2.EMPTY;
    public work.ErrorData output = q4.h_2.EMPTY;
    public Set<String> tags = new LinkedHashSet<>();

    public q_2(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    /** The wait before the next attempt once runAttemptCount attempts were asked to retry. */
    public final synchronized long backoffDelay() {
        // Only the delay is given here, whereas WorkManager adds it to the last enqueue time to
        // get the next run time.
        long delay = l == BACKOFF_LINEAR ? m * runAttemptCount : (long) Math.scalb((float) m, runAttemptCount - 1);
        return Math.min(18000000L, delay);
    }

    public final synchronized q4.b0_2 workInfo() {
        return new q4.b0_2(id, b_3, tags, output, progress, runAttemptCount);
    }

    @Override
    public String toString() {
        return "{WorkSpec: " + id + "}";
    }
}
