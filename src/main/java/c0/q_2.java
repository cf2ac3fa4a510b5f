/*
 * Runs one of two composable bodies chosen by kind: kind 9 calls AppScreens.presetRow again for a
 * Preset, and any other kind builds the save button, whose action is a SwitchTask of kind 14 over
 * the view model and the name state. The constructor used fixes what value holds, a Preset or the
 * name state, and so which cast invoke makes.
 */
package c0;

import app.actionmode.SwitchTask;
import app.engine.StageViewModel;
import app.midi.ui.AppScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import presets.model.Preset;

/**
 * The app's composable lambdas of this group, picked by kind: 9 is the restart record of
 * AppScreens.presetRow; 10 is the save dialog's confirm button, which saves the current patch as a
 * new preset under the name the field holds (SwitchTask kind 14) and is disabled while that name
 * is blank.
 */
public final class q_2 implements Function2 {
    public final int kind;
    public final int changed;
    public final StageViewModel viewModel;
    public final Object value;

    public q_2(int changed, int kind, StageViewModel viewModel, Preset preset) {
        this.kind = kind;
        this.changed = changed;
        this.viewModel = viewModel;
        this.value = preset;
    }

    public q_2(int kind, StageViewModel viewModel, n0.v0_2 nameState) {
        this.kind = kind;
        this.changed = 0;
        this.viewModel = viewModel;
        this.value = nameState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n0.e0_2 composer = (n0.e0_2) composerArg;
        StageViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 9:
                // Only this branch uses changed, passing it to n0.p_2.B with its lowest bit set.
                AppScreens.presetRow(viewModel, (Preset) this.value, composer, n0.p_2.B(this.changed | 1));
                break;
            default: {
                int flags = (Integer) changedArg;
                if (composer.S(flags & 1, (flags & 3) != 2)) {
                    n0.v0_2 nameState = (n0.v0_2) this.value;
                    // The button is enabled only for a name with at least one non-space character,
                    // so "" and "   " both disable it.
                    boolean enabled = !StringsKt.isBlank((String) nameState.getValue());
                    // The non-short-circuit | makes both h calls run on every pass.
                    boolean inputsChanged = composer.h(viewModel) | composer.h(nameState);
                    Object onSave = composer.P();
                    // The stored action is rebuilt when either h call returned true or P gave
                    // n0.j_2.a, and the new one is handed to j0.
                    if (inputsChanged || onSave == n0.j_2.a) {
                        onSave = new SwitchTask(14, viewModel, nameState);
                        composer.j0(onSave);
                    }
                    AppScreens.filledButton("Guardar", enabled, ((SwitchTask) onSave)::invoke, composer, 6, 0);
                } else {
                    composer.V();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
