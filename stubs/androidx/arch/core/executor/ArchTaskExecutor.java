package androidx.arch.core.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for androidx.arch.core.executor.ArchTaskExecutor: mDelegate is its DefaultTaskExecutor (b the disk-IO executor). */
public final class ArchTaskExecutor {
    private static volatile ArchTaskExecutor instance;

    public final DefaultTaskExecutor mDelegate = new DefaultTaskExecutor();

    private ArchTaskExecutor() {
    }

    public static ArchTaskExecutor getInstance() {
        if (instance == null) {
            synchronized (ArchTaskExecutor.class) {
                if (instance == null) {
                    instance = new ArchTaskExecutor();
                }
            }
        }
        return instance;
    }

    /** androidx.arch.core.executor.DefaultTaskExecutor: b runs disk IO on four threads. */
    public static final class DefaultTaskExecutor {
        private final AtomicInteger threadId = new AtomicInteger();
        public final ExecutorService b = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "arch_disk_io_" + threadId.getAndIncrement());
            // Daemon threads, unlike the library's pool.
            thread.setDaemon(true);
            return thread;
        });
    }
}
