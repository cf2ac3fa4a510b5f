package work;

/** Stand-in for androidx.work.ListenableWorker.Result.retry(): run the work again after its backoff. */
public final class RetryResult {
}
