/*
 * Draws one confirmation button for a preset dialog and keeps its click handler in the composer's
 * remembered value. invoke runs only when shouldExecute allows. It then builds or reuses a
 * PresetCommand for the stored view model and id and hands it to AppScreens.textButton or
 * dialogButton. A later click runs that PresetCommand, whose code picks the save or delete action.
 * kind is fixed per instance, so one object always draws the same button.
 */
package app.midi.ui;

import app.engine.StageViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeContext;
import runtime.EmptyValue;

/**
 * Builds the preset buttons. Kind 0 is "Actualizar" running PresetCommand code 2, and kind 1 is
 * "Reemplazar" with code 4. Any other kind is a danger "Borrar" button with code 3.
 */
public final class PresetConfirmButton implements Function2 {
    public final int kind;
    public final StageViewModel source;
    public final String presetId;

    public PresetConfirmButton(StageViewModel source, String presetId, int kind) {
        this.kind = kind;
        this.source = source;
        this.presetId = presetId;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The three cases repeat the same guard and remember steps. A change to one should be
        // mirrored in the others so the buttons keep behaving alike.
        switch (kind) {
            case 0: {
                final ComposeContext $composer = (ComposeContext) arg1;
                // arg2 must be a non-null Integer, and only its two low bits are read. With 2, the
                // second shouldExecute argument is false; with 0, 1 or 3, it is true.
                int i = (Integer) arg2;
                // When shouldExecute says no, nothing is read or remembered and the group is
                // skipped.
                if ($composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    StageViewModel player = this.source;
                    boolean sourceChanged = $composer.changedInstance(player);
                    String targetPresetId = this.presetId;
                    // The non-short-circuit | makes both change checks run on every pass, so their
                    // count per pass never varies.
                    boolean eitherChanged = sourceChanged | $composer.changed(targetPresetId);
                    Object onConfirm = $composer.rememberedValue();
                    // The command is rebuilt when the player instance or preset id changed, or when
                    // none is stored yet. Otherwise the same instance is reused, so the button
                    // keeps a stable callback across recompositions.
                    if (eitherChanged || onConfirm == EmptyValue.INSTANCE) {
                        onConfirm = new PresetCommand(player, targetPresetId, 2);
                        $composer.updateRememberedValue(onConfirm);
                    }
                    // The false and the trailing 6 and 2 are the same for kinds 0 and 1, so those
                    // two buttons differ only in label and command code.
                    AppScreens.textButton(
                        "Actualizar",
                        false,
                        (Function0) onConfirm,
                        $composer,
                        6, 2
                    );
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final ComposeContext $composer = (ComposeContext) arg1;
                int i = (Integer) arg2;
                if ($composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    StageViewModel player = this.source;
                    boolean sourceChanged = $composer.changedInstance(player);
                    String targetPresetId = this.presetId;
                    boolean eitherChanged = sourceChanged | $composer.changed(targetPresetId);
                    Object onConfirm = $composer.rememberedValue();
                    if (eitherChanged || onConfirm == EmptyValue.INSTANCE) {
                        // PresetCommand has no case of its own for 4, so this reaches its default
                        // branch, which calls savePreset exactly as code 2 does.
                        onConfirm = new PresetCommand(player, targetPresetId, 4);
                        $composer.updateRememberedValue(onConfirm);
                    }
                    AppScreens.textButton(
                        "Reemplazar",
                        false,
                        (Function0) onConfirm,
                        $composer,
                        6, 2
                    );
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final ComposeContext $composer = (ComposeContext) arg1;
                int i = (Integer) arg2;
                if ($composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    StageViewModel player = this.source;
                    boolean sourceChanged = $composer.changedInstance(player);
                    String targetPresetId = this.presetId;
                    boolean eitherChanged = sourceChanged | $composer.changed(targetPresetId);
                    Object onConfirm = $composer.rememberedValue();
                    if (eitherChanged || onConfirm == EmptyValue.INSTANCE) {
                        // Code 3 is PresetCommand's delete branch. When clicked, it refuses the
                        // "default" id and otherwise removes the preset files.
                        onConfirm = new PresetCommand(player, targetPresetId, 3);
                        $composer.updateRememberedValue(onConfirm);
                    }
                    // dialogButton takes no boolean and no second int, unlike the textButton calls
                    // of the other two kinds.
                    AppScreens.dialogButton(
                        "Borrar",
                        (Function0) onConfirm,
                        $composer,
                        6
                    );
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
