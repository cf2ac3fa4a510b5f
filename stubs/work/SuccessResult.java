package work;

/** Stand-in for androidx.work.ListenableWorker.Result.success(): the work succeeded, with its output. */
public class SuccessResult {
    public final ErrorData output;

    public SuccessResult() {
        this(q4.h_2.EMPTY);
    }

    public SuccessResult(ErrorData output) {
        this.output = output;
    }
}
