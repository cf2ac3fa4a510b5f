package app.work;

/** Stand-in for androidx.work.Configuration: WorkManager's settings (the defaults here). */
public final class WorkScheduler {
}
