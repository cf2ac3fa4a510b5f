/*
 * Runs a delayed step chosen by kind: kind 0 runs ViewModelTask 19 on the view model, and every
 * other kind does nothing. The view model stays referenced until the runnable runs.
 */
package engine;

import app.engine.StageViewModel;
import app.engine.ViewModelTask;

/**
 * Runnable the boot's end (BackgroundTask 2) posts with a delay, picked by kind. Kind 0 starts the
 * guided tour on a first run, as the settings' tour button does (ViewModelTask 19).
 */
public final class DeferredAction implements Runnable {
    public final StageViewModel viewModel;
    public final int kind;

    public DeferredAction(StageViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                new ViewModelTask(this.viewModel, 19).execute();
                return;
            default:
                return;
        }
    }
}
