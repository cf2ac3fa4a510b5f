/*
 * Creates threads whose name and priority depend on kind: kind 0 gives "obystage-note-sched" and
 * kind 1 gives "obystage-loader", both at normal priority (5), while any other kind gives
 * "obystage-loader-urgent" at priority 6, one step above normal.
 */
package app.engine;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable, "obystage-note-sched");
                thread.setPriority(Thread.NORM_PRIORITY);
                return thread;
            case 1:
                Thread thread2 = new Thread(runnable, "obystage-loader");
                thread2.setPriority(Thread.NORM_PRIORITY);
                return thread2;
            default:
                Thread thread3 = new Thread(runnable, "obystage-loader-urgent");
                thread3.setPriority(6);
                return thread3;
        }
    }
}
