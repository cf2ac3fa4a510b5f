/*
 * Runs one scheduled action, chosen by kind, on its StageViewModel. Only kind 3 acts: it calls
 * cancelLearn, which cancels learnTimeoutFuture without interrupting it and clears the learned
 * parameter and both last-assigned values.
 */
package app.engine;

/**
 * Tarea del planificador del modelo de vista. Kind 3 is the MIDI learn timeout that MappingAction
 * schedules 30 s after a learn starts: with no control received by then, the learn is cancelled.
 */
public final class StageRunnable implements Runnable {
    public final StageViewModel viewModel;
    public final int kind;

    public StageRunnable(StageViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every kind other than 3 returns without effect.
        switch (this.kind) {
            case 3:
                this.viewModel.cancelLearn();
                return;
            default:
                return;
        }
    }
}
