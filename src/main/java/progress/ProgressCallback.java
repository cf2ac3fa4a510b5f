/*
 * Exposes tracking.ProgressReporter unchanged. The constructor forwards kind, the shared last-post
 * time and target.
 */
package progress;

import kotlin.jvm.internal.Ref;

/** Another name of tracking.ProgressReporter. */
public final class ProgressCallback extends tracking.ProgressReporter {
    public ProgressCallback(int kind, Ref.LongRef last, Object target) {
        super(kind, last, target);
    }
}
