package t3;

import java.util.concurrent.ThreadPoolExecutor;

/** Stand-in for EmojiCompatInitializer's loader callback: passes the outcome on, then shuts the loading executor down. */
public final class l_2 extends s3.a_2 {
    private final s3.a_2 delegate;
    private final ThreadPoolExecutor executor;

    public l_2(s3.a_2 delegate, ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Object metadata) {
        try {
            delegate.onLoaded(metadata);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void g(Throwable throwable) {
        try {
            delegate.g(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
