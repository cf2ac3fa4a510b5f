/*
 * Runs one preset action against a StageViewModel when invoked with no arguments, chosen by the
 * int type fixed at construction. Types 0 and 1 hand the id to openUrl. Type 2 and every unmatched
 * type hand it to savePreset. Type 3 deletes the preset's .json and .json.bak files from
 * programStore.directory and reports the outcome through setNotice. The view model does the real
 * work; this class routes the id and, after a delete, updates the current-preset state and the
 * dialog.
 */
package app.midi.ui;

import app.engine.StageViewModel;

import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One callback class for several preset actions. `type` picks the branch, and every branch returns
 * the same unit value.
 */
public final class PresetCommand implements Function0 {
    public final int type;
    public final StageViewModel controller;
    /**
     * Only the delete branch checks it for null here, through checkNotNullParameter, before any
     * comparison or file work.
     */
    public final String presetId;

    public PresetCommand(StageViewModel stageViewModel, String str, int i) {
        this.type = i;
        this.controller = stageViewModel;
        this.presetId = str;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        StageViewModel stageViewModel = this.controller;
        String str = this.presetId;
        switch (this.type) {
            case 0:
                stageViewModel.openUrl(str);
                break;
            case 1:
                stageViewModel.openUrl(str);
                break;
            case 2:
                stageViewModel.savePreset(str);
                break;
            case 3:
                stageViewModel.getClass();
                // A null id throws at this point, before it is compared with "default".
                Intrinsics.checkNotNullParameter(str, "id");
                // The "default" id is refused before anything touches disk, so this path never
                // deletes the factory preset file.
                if (str.equals("default")) {
                    stageViewModel.setNotice("El preset de fábrica no se puede borrar.");
                    break;
                } else {
                    File file = stageViewModel.programStore.directory;
                    boolean deleted = false;
                    // A blank id, for example "   ", skips both deletes. deleted then stays false
                    // and the failure notice is shown.
                    if (!StringsKt.isBlank(str) && !str.equals("default")) {
                        // Only the result of deleting the main .json decides success. The .bak
                        // delete result is ignored, and anything it throws goes to createFailure.
                        deleted = new File(file, str.concat(".json")).delete();
                        try {
                            new File(file, str.concat(".json.bak")).delete();
                        } catch (Throwable th) {
                            ResultKt.createFailure(th);
                        }
                    }
                    if (!deleted) {
                        stageViewModel.setNotice("No se pudo borrar el preset.");
                        break;
                    } else {
                        // When the loaded preset is deleted, the current id is cleared and the
                        // settings are marked modified, so they stay loaded with no file behind
                        // them.
                        if (Intrinsics.areEqual((String) stageViewModel.currentPresetId.getValue(), str)) {
                            stageViewModel.setCurrentPresetId(null);
                            stageViewModel.setPresetModified(true);
                        }
                        // Reached only after a successful delete. The list is reloaded, the dialog
                        // is cleared, and the success notice is set last.
                        stageViewModel.refreshPresetList();
                        stageViewModel.setActiveDialog(null);
                        stageViewModel.setNotice("Preset borrado.");
                        break;
                    }
                }
            // Type 4 and above behave like type 2.
            default:
                stageViewModel.savePreset(str);
                break;
        }
        return unit;
    }
}
