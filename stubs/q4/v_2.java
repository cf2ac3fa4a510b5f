package q4;

import java.util.Set;
import java.util.UUID;

/** Stand-in for androidx.work.WorkRequest (a OneTimeWorkRequest): its id, spec and tags. */
public final class v_2 {
    public final UUID id;
    public final z4.q_2 workSpec;
    public final Set<String> tags;

    public v_2(z4.q_2 workSpec, Set<String> tags) {
        this.id = UUID.fromString(workSpec.id);
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
