/*
 * Runs a dialog's confirm step by kind; kind 2 reads the name field at the moment of the call, so
 * it renames with what the field holds on confirm, not when the action was built.
 */
package dialogs;

import app.engine.StageViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.ReadOnlyState;

/**
 * A dialog's confirm action, chosen by kind. Kind 2 renames the preset presetId to the name the
 * dialog's field holds.
 */
public final class DialogAction implements Function0 {
    public final StageViewModel viewModel;
    public final String presetId;
    public final ReadOnlyState nameState;
    public final int kind;

    public DialogAction(StageViewModel viewModel, String presetId, ReadOnlyState nameState, int kind) {
        this.viewModel = viewModel;
        this.presetId = presetId;
        this.nameState = nameState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                this.viewModel.renamePreset(this.presetId, (String) this.nameState.getValue());
                return Unit.INSTANCE;
            default:
                // Every other kind fails with an IllegalStateException that names the kind.
                throw new IllegalStateException("DialogAction kind " + this.kind);
        }
    }
}
