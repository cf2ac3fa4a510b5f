package h;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for androidx.arch.core.executor.ArchTaskExecutor: Y() getInstance, a its DefaultTaskExecutor (b the disk-IO executor). */
public final class a_2 {
    private static volatile a_2 instance;

    public final DefaultTaskExecutor a = new DefaultTaskExecutor();

    private a_2() {
    }

    public static a_2 Y() {
        if (instance == null) {
            synchronized (a_2.class) {
                if (instance == null) {
                    instance = new a_2();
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
            thread.setDaemon(true);
            return thread;
        });
    }
}
