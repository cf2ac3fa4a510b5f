/*
 * Maps an int code, fixed at construction, to a StageViewModel action that runs when the callback
 * is invoked. Most codes only switch the active dialog, often to null. The rest cycle presets,
 * drive tourProgress, or cancel a MIDI learn first. Every code without its own case, such as 7 or
 * 20, lands in the default branch and only clears the dialog.
 */
package app.midi.ui;

import app.engine.MidiControls;
import app.engine.MidiLearning;
import app.engine.MidiMap;
import app.engine.PresetsState;
import app.engine.SavePresetState;
import app.engine.SettingsState;
import app.engine.StageViewModel;
import app.tour.TourProgress;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The stage's click callbacks, picked by code. 0 to 6 are the header (previous preset, the name
 * chip, next preset, save, presets, instruments, settings); 7, 8, 9, 11, 12, 14, 16 and 18 close a
 * dialog; 10, 13, 15 and 17 skip, go back in, go on with and finish the guided tour. Codes 19 to
 * 29 are the dialogs' and the MIDI panel's buttons:
 * 19 shows the tour from Settings, 20 to 23 and 25 close a dialog, 24 goes back to the save dialog
 * for another name, 26 dismisses the MIDI conflict, 27 cancels a learn, 28 leaves the MIDI panel
 * and 29 asks before clearing every mapping.
 */
public final class ScreenCallback implements Function0 {
    public final StageViewModel viewModel;
    public final int code;

    public ScreenCallback(StageViewModel viewModel, int code) {
        this.viewModel = viewModel;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        StageViewModel viewModel = this.viewModel;
        // Read for every code, though only cases 10, 13, 15, 17 and 19 use it.
        TourProgress tour = viewModel.tourProgress;
        switch (this.code) {
            case 0:
                // The argument is a step: -1 moves to the previous preset here, and 1 at code 2
                // moves to the next.
                viewModel.cyclePreset(-1);
                break;
            case 1:
            case 4:
                viewModel.setActiveDialog(PresetsState.INSTANCE);
                break;
            case 2:
                viewModel.cyclePreset(1);
                break;
            case 3:
                viewModel.setActiveDialog(SavePresetState.INSTANCE);
                break;
            case 5:
                // The catalog is refreshed before the MIDI learning dialog is set, so that call
                // has returned by the time the dialog becomes active.
                viewModel.refreshCatalog();
                viewModel.setActiveDialog(MidiLearning.INSTANCE);
                break;
            case 6:
                viewModel.setActiveDialog(SettingsState.INSTANCE);
                break;
            case 10:
            case 17:
                // Skipping and finishing both end the tour for good: it is not shown again at
                // start.
                tour.finish();
                // finish runs first. The "tourDone" key is then set to true and saved with apply,
                // which queues the write instead of waiting for it.
                viewModel.prefs.edit().putBoolean("tourDone", true).apply();
                break;
            case 13:
                tour.back();
                break;
            case 15:
                tour.next();
                break;
            case 19:
                viewModel.setActiveDialog(null);
                // The active dialog is cleared before tour.start, so the Settings dialog is gone
                // when the tour begins.
                tour.start();
                break;
            case 24:
                viewModel.setActiveDialog(SavePresetState.INSTANCE);
                break;
            case 26:
                // Like the dialog's Cancelar: the pending control is dropped and the panel stays.
                viewModel.cancelLearn();
                viewModel.setActiveDialog(MidiMap.INSTANCE);
                break;
            case 27:
                viewModel.cancelLearn();
                break;
            case 28:
                viewModel.cancelLearn();
                viewModel.setActiveDialog(null);
                break;
            case 29:
                viewModel.setActiveDialog(MidiControls.INSTANCE);
                break;
            default:
                viewModel.setActiveDialog(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
