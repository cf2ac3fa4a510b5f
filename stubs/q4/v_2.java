package q4;

import java.util.Set;

/** Stand-in for androidx.work.WorkRequest (a OneTimeWorkRequest): its work spec, which holds its id and tags. */
public final class v_2 {
    public final z4.q_2 workSpec;

    /**
     * This stub ignores the tags, while WorkManager's WorkRequest keeps them.
     */
    public v_2(z4.q_2 workSpec, Set<String> tags) {
        this.workSpec = workSpec;
    }
}
