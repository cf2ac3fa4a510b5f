package z4;

import java.util.concurrent.Executor;

/** Stand-in for androidx.work.impl.utils.taskexecutor.TaskExecutor: where WorkManager runs its tasks. */
public interface i_2 extends Executor {
}
