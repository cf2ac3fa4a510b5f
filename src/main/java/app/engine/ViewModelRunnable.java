package app.engine;

/** Tareas que el view model envía al hilo principal; kind elige cuál. 2: refrescar el catálogo. */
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
                break;
        }
    }
}
