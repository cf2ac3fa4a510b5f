package r4;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Stand-in for androidx.work.impl.Processor: starts and tracks running work. k is its lock, g the
 * running work by id, f the part moved to the foreground, a the foreground wake lock, b the app
 * context, j the ExecutionListeners told when a run ends; c(id) finds a running work, b(id) drops
 * it, f(token, extras) starts it.
 */
public final class e_2 {
    public static final String l = q4.u_2.g("Processor");

    public PowerManager.WakeLock a;
    public final Context b;
    public final HashMap f = new HashMap();
    public final HashMap g = new HashMap();
    public final ArrayList j = new ArrayList();
    public final Object k = new Object();
    private final WorkDatabase database;
    private final Executor executor;

    public e_2(Context context, WorkDatabase database, Executor executor) {
        this.b = context;
        this.database = database;
        this.executor = executor;
    }

    public final e0_2 c(String workSpecId) {
        e0_2 wrapper = (e0_2) f.get(workSpecId);
        return wrapper != null ? wrapper : (e0_2) g.get(workSpecId);
    }

    public final e0_2 b(String workSpecId) {
        e0_2 wrapper = (e0_2) f.remove(workSpecId);
        if (wrapper == null) {
            return (e0_2) g.remove(workSpecId);
        }
        // The last foreground work gone: the foreground service and its wake lock are let go.
        if (f.isEmpty()) {
            b.startService(new Intent(b, SystemForegroundService.class).setAction("ACTION_STOP_FOREGROUND"));
            if (a != null) {
                a.release();
                a = null;
            }
        }
        return wrapper;
    }

    public final boolean f(j_2 token, q4.j_2 runtimeExtras) {
        String workSpecId = token.id.a;
        z4.q_2 spec = database.t().i(workSpecId);
        if (spec == null) {
            q4.u_2.e().h(l, "Didn't find WorkSpec for id " + token.id);
            // Listeners are not told here, unlike WorkManager's Processor, which reports the id as
            // executed without reschedule before it returns false.
            return false;
        }
        e0_2 wrapper;
        synchronized (k) {
            if (c(workSpecId) != null) {
                q4.u_2.e().a(l, "Work " + token.id + " is already enqueued for processing");
                return false;
            }
            wrapper = new e0_2(b, spec, this);
            g.put(workSpecId, wrapper);
        }
        executor.execute(wrapper);
        q4.u_2.e().a(l, getClass().getSimpleName() + ": processing " + token.id);
        return true;
    }

    /** Stops the work if it is running. */
    public final void stopWork(String workSpecId) {
        synchronized (k) {
            e0_2 wrapper = c(workSpecId);
            if (wrapper != null) {
                // The wrapper stays in the running maps until its run ends, unlike WorkManager's
                // Processor, which drops it on stop, so a start for the same id is refused
                // meanwhile.
                wrapper.interrupt();
            }
        }
    }

    /** A run ended: it leaves the running work and the listeners hear of it. */
    final void onExecuted(e0_2 wrapper, boolean reschedule) {
        synchronized (k) {
            z4.j_2 id = s3.a_2.c(wrapper.a_3);
            if (c(id.a) == wrapper) {
                b(id.a);
            }
            q4.u_2.e().a(l, getClass().getSimpleName() + " " + id.a + " executed; reschedule = " + reschedule);
            for (Object listener : j) {
                ((b_2) listener).d(id, reschedule);
            }
        }
    }
}
