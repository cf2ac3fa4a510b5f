package r4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for androidx.work.impl.WorkManagerImpl: S(context) getInstance, T(name)
 * getWorkInfosForUniqueWork (its e is the future of the WorkInfo list). Work runs on one executor
 * once its network constraint holds; a retried work runs again after its backoff. State is kept in
 * memory for the life of the process.
 */
public final class q_2 implements b_2 {
    private static q_2 instance;
    private static final long CONSTRAINT_RECHECK_MS = 10000L;

    public final Context context;
    public final WorkDatabase database = new WorkDatabase();
    public final ScheduledThreadPoolExecutor executor;
    public final e_2 processor;

    private q_2(Context context) {
        this.context = context;
        this.executor = new ScheduledThreadPoolExecutor(2, runnable -> {
            Thread thread = new Thread(runnable, "WM.task");
            thread.setDaemon(true);
            return thread;
        });
        this.executor.setKeepAliveTime(10, TimeUnit.SECONDS);
        this.executor.allowCoreThreadTimeOut(true);
        this.processor = new e_2(context, database, executor);
        this.processor.j.add(this);
    }

    public static synchronized q_2 S(Context context) {
        Context appContext = context.getApplicationContext();
        // A different application context builds a new manager here, while WorkManager keeps a
        // single instance for the process.
        if (instance == null || instance.context != appContext) {
            instance = new q_2(appContext);
        }
        return instance;
    }

    public final e3.l_2 T(String name) {
        ArrayList<q4.b0_2> infos = new ArrayList<>();
        for (z4.q_2 spec : database.t().forName(name)) {
            infos.add(spec.workInfo());
        }
        e3.l_2 future = new e3.l_2();
        new e3.i_2(future).a(infos);
        return future;
    }

    /**
     * Enqueues work under a unique name. With KEEP, unfinished work under the name stays and the new
     * work is dropped; otherwise the old work is cancelled and replaced.
     */
    public final void enqueueUniqueWork(String name, int policy, List<q4.v_2> requests) {
        ArrayList<String> replaced = new ArrayList<>();
        synchronized (database) {
            List<z4.q_2> existing = database.t().forName(name);
            for (z4.q_2 spec : existing) {
                synchronized (spec) {
                    // Any policy other than KEEP replaces the old work here, unlike WorkManager,
                    // where APPEND chains the new work after it.
                    if (!q4.b0_2.isFinished(spec.b_3) && policy == n_2.KEEP) {
                        return;
                    }
                }
            }
            for (z4.q_2 spec : existing) {
                synchronized (spec) {
                    if (!q4.b0_2.isFinished(spec.b_3)) {
                        spec.b_3 = q4.b0_2.CANCELLED;
                    }
                }
                replaced.add(spec.id);
                database.t().delete(spec.id);
            }
            for (q4.v_2 request : requests) {
                database.t().insert(request.workSpec, name);
            }
        }
        for (String id : replaced) {
            processor.stopWork(id);
        }
        for (q4.v_2 request : requests) {
            schedule(request.workSpec, 0L);
        }
    }

    /** Cancels the work if it has not finished, stopping it if it runs. */
    public final void cancelWorkById(String workSpecId) {
        z4.q_2 spec = database.t().i(workSpecId);
        if (spec == null) {
            return;
        }
        synchronized (spec) {
            if (q4.b0_2.isFinished(spec.b_3)) {
                return;
            }
            spec.b_3 = q4.b0_2.CANCELLED;
        }
        processor.stopWork(workSpecId);
    }

    private void schedule(z4.q_2 spec, long delayMillis) {
        executor.schedule(() -> {
            synchronized (spec) {
                if (spec.b_3 != q4.b0_2.ENQUEUED) {
                    return;
                }
            }
            // This stub checks only the network type and polls an unmet one every 10 seconds,
            // while WorkManager also enforces charging, battery, storage and idle constraints.
            if (!constraintsMet(spec.j)) {
                schedule(spec, CONSTRAINT_RECHECK_MS);
                return;
            }
            processor.f(new j_2(s3.a_2.c(spec)), new q4.j_2());
        }, delayMillis, TimeUnit.MILLISECONDS);
    }

    private boolean constraintsMet(q4.d_2 constraints) {
        if (constraints.requiredNetworkType < 2) {
            return true;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return false;
        }
        return constraints.requiredNetworkType != 3 || !connectivity.isActiveNetworkMetered();
    }

    /** A run ended; a work that asked to retry runs again after its backoff. */
    @Override
    public void d(z4.j_2 id, boolean needsReschedule) {
        z4.q_2 spec = database.t().i(id.a);
        if (needsReschedule && spec != null) {
            schedule(spec, spec.backoffDelay());
        }
    }
}
