/*
 * Runs each task directly on the calling thread when mode is 0, and for any other mode passes it
 * to an executor reached through ArchTaskExecutor's shared instance.
 */
package app.dalnobex;

import androidx.arch.core.executor.ArchTaskExecutor;
import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {
    public final int mode;

    public DispatchingExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            default:
                ArchTaskExecutor.getInstance().mDelegate.b.execute(runnable);
                return;
        }
    }
}
