package work;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

/** Stand-in for the body of androidx.work's launchOperation: runs block on executor inside a traced section and posts its outcome (its value, or what it threw). */
public final class TraceRunnable implements Runnable {
    private final Executor executor;
    private final Tracer tracer;
    private final String label;
    private final Function0 block;
    private final MutableLiveData liveData;

    public TraceRunnable(Executor executor, Tracer tracer, String label, Function0 block, MutableLiveData liveData) {
        this.executor = executor;
        this.tracer = tracer;
        this.label = label;
        this.block = block;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        executor.execute(() -> {
            tracer.beginSection(label);
            try {
                liveData.postValue(block.invoke());
            } catch (Throwable t) {
                // The raw Throwable is posted here, whereas WorkManager posts it wrapped in
                // Operation.State.FAILURE.
                liveData.postValue(t);
            } finally {
                tracer.endSection();
            }
        });
    }
}
