package e3;

/** Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Completer: a(value) set, b(throwable) setException. */
public final class i_2 {
    private final l_2 future;

    public i_2(l_2 future) {
        this.future = future;
    }

    public final boolean a(Object value) {
        return future.e.complete(value);
    }

    public final boolean b(Throwable throwable) {
        return future.e.completeExceptionally(throwable);
    }
}
