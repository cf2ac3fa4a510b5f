package androidx.work;

import android.content.Context;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Stand-in for androidx.work.CoroutineWorker: a worker whose doWork is a suspend function. a_3 is
 * the application context and b the parameters; WorkManager's runner calls startWork.
 */
public abstract class CoroutineWorker {
    public final Context a_3;
    public final WorkerParameters b;
    private volatile boolean stopped;

    public CoroutineWorker(Context context, WorkerParameters params) {
        this.a_3 = context;
        this.b = params;
    }

    public abstract Object doWork(Continuation continuation);

    /** Publishes progress where WorkInfo reads it while the work runs. */
    public final Future<Void> setProgressAsync(q4.h_2 data) {
        synchronized (b.workSpec) {
            if (b.workSpec.b_3 == q4.b0_2.RUNNING) {
                b.workSpec.progress = data;
            }
        }
        return CompletableFuture.completedFuture(null);
    }

    /** True once the work was cancelled while it ran. */
    public final boolean isStopped() {
        return stopped;
    }

    public final void stop() {
        stopped = true;
    }

    /** Runs doWork on the calling thread to its Result, waiting for it if it suspends. */
    public final Object startWork() throws Exception {
        CompletableFuture<Object> resumed = new CompletableFuture<>();
        Object result = doWork(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                resumed.complete(value);
            }
        });
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = resumed.get();
        }
        ResultKt.throwOnFailure(result);
        return result;
    }
}
