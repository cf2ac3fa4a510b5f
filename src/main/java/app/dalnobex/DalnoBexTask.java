/*
 * Runs the profile install in two hops chosen by kind. Kind 0 hands a kind 1 task to a fresh
 * executor, and kind 1 calls ProfileInstaller.install with the default callback.
 */
package app.dalnobex;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DalnoBexTask implements Runnable {
    public final int kind;
    public final Context context;

    public DalnoBexTask(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                // Core size 0 and max 1 with an unbounded queue give a single worker thread that
                // ends once idle, so the install runs off the posting thread.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new DalnoBexTask(context, 1));
                break;
            default:
                DispatchingExecutor executor = new DispatchingExecutor(0);
                ProfileInstallerCallback callback = ProfileInstaller.defaultCallback;
                ProfileInstaller.install(context, executor, callback, false);
                break;
        }
    }
}
