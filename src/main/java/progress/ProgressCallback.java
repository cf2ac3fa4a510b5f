package progress;

/** Another name of tracking.ProgressReporter. */
public final class ProgressCallback extends tracking.ProgressReporter {
    public ProgressCallback(int kind, f6.t_2 last, Object target) {
        super(kind, last, target);
    }
}
