/*
 * Captures an octave offset, a kind and the view model. Invoking it hands one patch transform to
 * the view model for kind 1, does nothing for any other kind, and always returns Unit.
 */
package actions;

import app.engine.PatchTransform;
import app.engine.StageViewModel;
import app.midi.ControlParam;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chip de octava de los ajustes. Kind 1 sets the grand piano's octave offset (0, 12 or 24) in the
 * active patch, which marks the preset as modified.
 */
public final class NoteSelectAction implements Function0 {
    public final int offset;
    public final int kind;
    public final StageViewModel viewModel;

    public NoteSelectAction(int offset, int kind, StageViewModel viewModel) {
        this.offset = offset;
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                // The offset goes into the transform unchanged, so a chip built with 12 asks for
                // GRAND_OCTAVE 12.
                this.viewModel.applyPatchTransform(new PatchTransform(ControlParam.GRAND_OCTAVE, this.offset, 0));
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
