package app.background;

/** Stand-in for androidx.work.impl.utils.CancelWorkRunnable: cancel(workManager, id) cancels that work. */
public final class WorkCanceller {
    private WorkCanceller() {
    }

    public static void cancel(r4.q_2 workManager, String workSpecId) {
        workManager.cancelWorkById(workSpecId);
    }
}
