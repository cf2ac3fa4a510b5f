package e3;

import java.util.concurrent.CompletableFuture;

/** Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.SafeFuture: e is the future its Completer resolves. */
public final class l_2 {
    public final CompletableFuture e = new CompletableFuture();
}
