/*
 * Function2 that composes one dialog for a fixed preset id and name. The view model, id, name and
 * kind are captured at construction, and each invoke passes them along with the composer taken
 * from its first argument.
 */
package app.midi.ui;

import app.engine.StageViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeContext;
import runtime.StateFactory;

/**
 * Opens one preset dialog chosen by kind: 0 update, 1 already-exists, 2 delete, 3 rename. Any
 * other kind opens the conflict dialog.
 */
public final class DialogUpdate implements Function2 {
    /**
     * Values 0 to 3 pick a preset dialog; anything else, negatives included, picks the conflict
     * dialog.
     */
    public final int kind;
    public final StageViewModel viewModel;
    public final String id;
    public final String name;

    /**
     * unusedFlags is not stored, and arg2 of invoke is ignored too.
     */
    public DialogUpdate(StageViewModel viewModel, String id, String name, int unusedFlags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.id = id;
        this.name = name;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
            int kind = this.kind;
            // The first argument must be a ComposeContext, or the cast throws ClassCastException.
            final ComposeContext $composer = (ComposeContext) arg1;
            // There is no skip check here. The chosen dialog is composed on every call, always
            // with changedFlags(9).
            switch (kind) {
                case 0: {
                    // Every branch computes the same flags value from 9, so the result does not
                    // depend on kind.
                    int $changed = StateFactory.changedFlags(9);
                    AppScreens.updatePresetDialog(this.viewModel, this.id, this.name, $composer, $changed);
                    break;
                }
                case 1: {
                    int $changed = StateFactory.changedFlags(9);
                    AppScreens.replacePresetDialog(this.viewModel, this.id, this.name, $composer, $changed);
                    break;
                }
                case 2: {
                    int $changed = StateFactory.changedFlags(9);
                    AppScreens.deletePresetDialog(this.viewModel, this.id, this.name, $composer, $changed);
                    break;
                }
                case 3: {
                    int $changed = StateFactory.changedFlags(9);
                    AppScreens.renamePresetDialog(this.viewModel, this.id, this.name, $composer, $changed);
                    break;
                }
                // This is the only branch that calls MidiMappingScreensKt instead of AppScreens.
                default: {
                    int $changed = StateFactory.changedFlags(9);
                    MidiMappingScreensKt.showConflictDialog(this.viewModel, this.id, this.name, $composer, $changed);
                    break;
                }
            }
            // Returns Unit whichever dialog was composed.
            return Unit.INSTANCE;
    }
}
