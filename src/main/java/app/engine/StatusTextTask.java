/*
 * Captures a view model, a text and an action at construction so that run, on whichever thread
 * calls it, can write that text to one of two view model outputs.
 */
package app.engine;

/**
 * Runnable with a fixed text. action 0 puts the text into midiStatus, and any other action sets it
 * as the import error.
 */
public final class StatusTextTask implements Runnable {
    public final int action;
    public final StageViewModel viewModel;
    public final String text;

    public StatusTextTask(StageViewModel viewModel, String text, int action) {
        this.action = action;
        this.viewModel = viewModel;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 selects midiStatus; every other value, negative ones included, goes to
        // setImportError.
        switch (this.action) {
            case 0:
                this.viewModel.midiStatus.setValue(this.text);
                return;
            default:
                this.viewModel.setImportError(this.text);
                return;
        }
    }
}
