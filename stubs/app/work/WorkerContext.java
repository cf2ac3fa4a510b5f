package app.work;

/** Stand-in for androidx.work.impl.model.WorkGenerationalId under this name, joined to z4.j_2: context is the work spec id. */
public final class WorkerContext extends z4.j_2 {
    public final String context;

    public WorkerContext(String workSpecId, int generation) {
        super(workSpecId, generation);
        this.context = workSpecId;
    }
}
