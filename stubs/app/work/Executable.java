package app.work;

import java.util.List;

/** Stand-in for androidx.work.impl.Scheduler: execute(id) is cancel(workSpecId), schedule hands it enqueued work. */
public interface Executable {
    void execute(String workSpecId);

    void schedule(List<z4.q_2> workSpecs);
}
