package q4;

import java.util.Set;
import java.util.UUID;

/** Stand-in for androidx.work.WorkInfo: l is the state (ordinal + 1, as R8 stores it), d the progress. */
public final class b0_2 {
    public static final int ENQUEUED = 1;
    public static final int RUNNING = 2;
    public static final int SUCCEEDED = 3;
    public static final int FAILED = 4;
    public static final int BLOCKED = 5;
    public static final int CANCELLED = 6;

    public final UUID id;
    public final int l;
    public final work.ErrorData output;
    public final h_2 d;
    public final int runAttemptCount;

    public b0_2(String id, int state, Set<String> tags, work.ErrorData output, h_2 progress, int runAttemptCount) {
        this.id = UUID.fromString(id);
        // tags is dropped; the real WorkInfo keeps them for getTags.
        this.l = state;
        this.output = output;
        this.d = progress;
        this.runAttemptCount = runAttemptCount;
    }

    /** WorkInfo.State.isFinished: succeeded, failed or cancelled. */
    public static boolean isFinished(int state) {
        return state == SUCCEEDED || state == FAILED || state == CANCELLED;
    }

    @Override
    public String toString() {
        return "WorkInfo{id=" + id + ", state=" + l + ", output=" + output + ", progress=" + d + "}";
    }
}
