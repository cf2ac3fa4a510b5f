package r4;

/** Stand-in for androidx.work.impl.ExecutionListener: d(id, needsReschedule) is onExecuted. */
public interface b_2 {
    void d(z4.j_2 id, boolean needsReschedule);
}
