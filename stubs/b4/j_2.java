package b4;

import java.util.LinkedHashSet;
import java.util.UUID;

/** Stand-in for androidx.work.OneTimeWorkRequest.Builder: a is backoffCriteriaSet, c the work spec, d the tags, a() build(). */
public final class j_2 {
    public boolean a;
    public final z4.q_2 c;
    public final LinkedHashSet<String> d = new LinkedHashSet<>();

    public j_2(Class<?> workerClass) {
        this.c = new z4.q_2(UUID.randomUUID().toString(), workerClass.getName());
        this.d.add(workerClass.getName());
    }

    public final q4.v_2 a() {
        if (a && c.j.requiresDeviceIdle) {
            throw new IllegalArgumentException("Cannot set backoff criteria on an idle mode job");
        }
        c.tags = new LinkedHashSet<>(d);
        // Unlike WorkManager's build, the builder keeps its spec, so another a() returns the same
        // c.
        return new q4.v_2(c, c.tags);
    }
}
