/*
 * Serves three composable bodies from one class, chosen by kind. Kinds 0 and 2 only repeat a call
 * with the stored view model, onPickSamples and changed flags; kind 1 draws its buttons from the
 * flags in the invoke argument and the view model's importing state.
 */
package app.midi.ui;

import app.engine.StageViewModel;
import app.engine.ViewModelTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 replays AppScreens.dialogHost and kind 2 AppScreens.sampleLibraryDialog (restart records);
 * kind 1 is the sample-library dialog's confirm buttons: while an import or a check runs, one that
 * stops it; otherwise "Verificar" (a full check of the installed library) and "Importar
 * biblioteca", which opens the folder picker through onPickSamples.
 */
public final class ViewModelContent implements Function2 {
    public final StageViewModel viewModel;
    public final Function0 onPickSamples;
    public final int changed;
    public final int kind;

    public ViewModelContent(StageViewModel viewModel, Function0 onPickSamples) {
        // The two-argument form builds kind 1 with changed 0; changed is read only by kinds 0 and
        // 2.
        this(viewModel, onPickSamples, 0, 1);
    }

    public ViewModelContent(StageViewModel viewModel, Function0 onPickSamples, int changed, int kind) {
        this.viewModel = viewModel;
        this.onPickSamples = onPickSamples;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n0.e0_2 composer = (n0.e0_2) composerArg;
        StageViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                AppScreens.dialogHost(viewModel, this.onPickSamples, composer, n0.p_2.B(this.changed | 1));
                break;
            case 1: {
                // Kind 1 alone reads the invoke argument, which must then be an Integer, and does
                // not use the stored changed.
                int flags = (Integer) changedArg;
                if (composer.S(flags & 1, (flags & 3) != 2)) {
                    n0.e_2 empty = n0.j_2.a;
                    // The choice is made again on each run from isImporting(), so a single run
                    // shows either the stop button or the verify and import pair.
                    if (viewModel.isImporting()) {
                        composer.a0(-1040455470);
                        Object onStop = composer.P();
                        // A new task is built and passed to j0 only when h(viewModel) is true or P
                        // returned the n0.j_2.a object; otherwise P's object is reused as the
                        // callback. Kind 12 here and 13 below pick the task's action.
                        if (composer.h(viewModel) || onStop == empty) {
                            onStop = new ViewModelTask(viewModel, 12);
                            composer.j0(onStop);
                        }
                        AppScreens.textButton("Detener", (Function0) onStop, composer, 6);
                        composer.p(false);
                    } else {
                        composer.a0(-1040312215);
                        Object onVerify = composer.P();
                        if (composer.h(viewModel) || onVerify == empty) {
                            onVerify = new ViewModelTask(viewModel, 13);
                            composer.j0(onVerify);
                        }
                        AppScreens.textButton("Verificar", (Function0) onVerify, composer, 6);
                        // Unlike the verify button, this one takes onPickSamples directly, always
                        // enabled, with no task built around it.
                        AppScreens.filledButton("Importar biblioteca", true, this.onPickSamples, composer, 6, 0);
                        composer.p(false);
                    }
                } else {
                    // When S returns false, neither branch runs and only V is called.
                    composer.V();
                }
                break;
            }
            default:
                AppScreens.sampleLibraryDialog(viewModel, this.onPickSamples, composer, n0.p_2.B(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
