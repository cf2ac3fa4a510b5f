/*
 * Lets the view model post either of two updates through one Runnable class. run reads the view
 * model when it executes, so kind 5 publishes whatever midiSession.parameters holds at that
 * moment.
 */
package app.engine;

/**
 * Runnable posted to the main thread during the boot, picked by kind. Kind 2 refreshes the catalog
 * items once the catalog is fetched. Kind 5 runs once the MIDI mappings are loaded into midiSession
 * and shows them on the mapping screen.
 */
public final class ViewModelRunnable implements Runnable {
    public final StageViewModel viewModel;
    public final int kind;

    public ViewModelRunnable(StageViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                this.viewModel.refreshCatalog();
                return;
            case 5:
                this.viewModel.controlMappings.setValue(this.viewModel.midiSession.parameters);
                return;
            // Every other kind does nothing.
            default:
                return;
        }
    }
}
