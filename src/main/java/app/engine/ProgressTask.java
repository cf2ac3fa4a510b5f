/*
 * Runnable that writes one progress snapshot into the StageViewModel, setting importProgress and a
 * progress text whose wording depends on action.
 */
package app.engine;

public final class ProgressTask implements Runnable {
    public final int action;
    public final StageViewModel viewModel;
    public final float progress;
    public final int current;
    public final int total;

    public ProgressTask(StageViewModel viewModel, float progress, int current, int total, int action) {
        this.action = action;
        this.viewModel = viewModel;
        this.progress = progress;
        this.current = current;
        this.total = total;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                this.viewModel.importProgress.setValue(Float.valueOf(this.progress));
                // With progress 0.999, current 999 and total 1000 the text is "999 / 1000 archivos
                // · 99 %", because the int cast truncates 99.9 rather than rounding.
                this.viewModel.setImportProgressText(this.current + " / " + this.total + " archivos · " + ((int) (this.progress * 100)) + " %");
                return;
            // Every action other than 0 shows a verification counter with no percentage, though
            // the bar value is set the same way.
            default:
                this.viewModel.importProgress.setValue(Float.valueOf(this.progress));
                this.viewModel.setImportProgressText("Verificando " + this.current + " / " + this.total);
                return;
        }
    }
}
