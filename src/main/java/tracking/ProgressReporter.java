/*
 * Throttles worker progress into posts on the view model's main handler. Kind 3 is the only one
 * handled; any other throws at the first report. The last-post time lives in a Ref.LongRef, so
 * reporters built around the same ref share one 100 ms window.
 */
package tracking;

import app.engine.ProgressTask;
import app.engine.StageViewModel;
import kotlin.jvm.internal.Ref;

/**
 * Merged progress callbacks, chosen by kind. Kind 3 reports "done of total" for an import or a
 * verify to the view model on the main thread, at most once every 100 ms (the first and the last
 * call always pass); last holds the time of the last post.
 */
public class ProgressReporter {
    public final int kind;
    public final Ref.LongRef last;
    public final Object target;

    public ProgressReporter(int kind, Ref.LongRef last, Object target) {
        this.kind = kind;
        this.last = last;
        this.target = target;
    }

    /** An empty name marks the last call. */
    public final void report(int done, int total, String name) {
        switch (this.kind) {
            case 3: {
                long now = System.currentTimeMillis();
                // done 0 (the first call) and an empty name (the last) always post. For example,
                // calls at 0, 40 and 120 ms post at 0 and 120, because 40 falls inside the window.
                if (done != 0 && !name.isEmpty() && now - this.last.element < 100) {
                    return;
                }
                this.last.element = now;
                // total 0 gives progress 1.0 instead of dividing by zero; 3 of 12 gives 0.25.
                float progress = total > 0 ? done / (float) total : 1.0F;
                StageViewModel viewModel = (StageViewModel) this.target;
                viewModel.mainHandler.post(new ProgressTask(viewModel, progress, done, total, 0));
                return;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
