package app.background;

/** Stand-in for androidx.work.impl.utils.WorkTimer.WorkTimerRunnable: a timeout WorkTimer keeps per work id. */
public final class TimeoutRecord {
}
