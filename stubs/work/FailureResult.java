package work;

/** Stand-in for androidx.work.ListenableWorker.Result.failure(Data): the work failed for good, with its output. */
public final class FailureResult {
    public final ErrorData output;

    public FailureResult(ErrorData output) {
        this.output = output;
    }
}
