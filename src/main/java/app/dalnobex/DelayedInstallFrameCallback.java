/*
 * A Choreographer frame callback with two modes set by constructor. Kind 0 schedules a delayed
 * profile install on the main looper, and kind 1 just runs the wrapped Runnable on the frame.
 */
package app.dalnobex;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class DelayedInstallFrameCallback implements Choreographer.FrameCallback {
    public final int kind;
    public final Object payload;

    public DelayedInstallFrameCallback(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        kind = 0;
        payload = context;
    }

    public DelayedInstallFrameCallback(Runnable runnable) {
        kind = 1;
        payload = runnable;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        switch (kind) {
            case 0:
                Context context = (Context) payload;
                // On API 28 and later an async Handler is used, whose messages are not held back
                // by sync barriers; older versions use a plain main-looper Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // nextInt(1000) yields 0 to 999, so the task runs 5000 to 5999 ms after the frame.
                int jitter = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new DalnoBexTask(context, 0), jitter + 5000);
                break;
            default:
                ((Runnable) payload).run();
                break;
        }
    }
}
