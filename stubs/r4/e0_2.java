package r4;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

/**
 * Stand-in for androidx.work.impl.WorkerWrapper: runs one attempt of the work a_3 on the calling
 * thread and records its result: success or failure with its output, or retry (enqueued again,
 * one more attempt counted). A run whose work was cancelled meanwhile keeps the cancelled state.
 */
public final class e0_2 implements Runnable {
    public final z4.q_2 a_3;
    private final Context context;
    private final e_2 processor;
    private volatile CoroutineWorker worker;
    private volatile boolean stopped;

    public e0_2(Context context, z4.q_2 workSpec, e_2 processor) {
        this.context = context;
        this.a_3 = workSpec;
        this.processor = processor;
    }

    @Override
    public void run() {
        z4.q_2 spec = a_3;
        boolean reschedule = false;
        synchronized (spec) {
            if (spec.b_3 != q4.b0_2.ENQUEUED || stopped) {
                processor.onExecuted(this, false);
                return;
            }
            spec.b_3 = q4.b0_2.RUNNING;
        }
        Object result;
        try {
            // This stub builds the worker by reflection without a WorkerFactory, while
            // WorkManager's WorkerWrapper asks the configured factory first.
            Class<?> workerClass = Class.forName(spec.workerClassName, true, context.getClassLoader());
            worker = (CoroutineWorker) workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(spec));
            if (stopped) {
                worker.stop();
            }
            result = worker.startWork();
        } catch (Throwable t) {
            q4.u_2.e().h(e_2.l, "Work [ " + spec.id + " ] failed: " + t);
            result = new work.FailureResult(q4.h_2.EMPTY);
        }
        synchronized (spec) {
            spec.progress = q4.h_2.EMPTY;
            if (spec.b_3 == q4.b0_2.RUNNING) {
                if (result instanceof work.SuccessResult) {
                    spec.b_3 = q4.b0_2.SUCCEEDED;
                    spec.output = ((work.SuccessResult) result).output;
                } else if (result instanceof work.RetryResult) {
                    spec.b_3 = q4.b0_2.ENQUEUED;
                    // This stub counts an attempt only on retry, while WorkManager's WorkerWrapper
                    // counts one each time a run starts.
                    spec.runAttemptCount++;
                    reschedule = true;
                } else {
                    spec.b_3 = q4.b0_2.FAILED;
                    spec.output = result instanceof work.FailureResult ? ((work.FailureResult) result).output : q4.h_2.EMPTY;
                }
            }
        }
        q4.u_2.e().f(e_2.l, "Worker result for " + spec.id + ": state " + spec.b_3);
        processor.onExecuted(this, reschedule);
    }

    /** Tells the running worker it was stopped. */
    public final void interrupt() {
        stopped = true;
        CoroutineWorker running = worker;
        if (running != null) {
            running.stop();
        }
    }
}
