package work;

/** Stand-in for androidx.work.ListenableWorker.Result.success(Data), joined to SuccessResult. */
public final class VersionResult extends SuccessResult {
    public VersionResult(ErrorData output) {
        super(output);
    }
}
