/*
 * Runs one mapping-dialog command on the view model, chosen by type: clearing every mapping,
 * reassigning the last learned source, cancelling a learn, or just showing the MidiMap dialog.
 * Every branch except type 4 leaves MidiMap as the active dialog, and type 4 sets it to null
 * instead. Type 1 does nothing when no source is pending.
 */
package app.midi.ui;

import app.engine.MidiMap;
import app.engine.StageViewModel;
import app.midi.ControlId;
import app.midi.ControlParam;
import app.midi.Mapping;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class MappingCommand implements Function0 {
    public final int type;
    public final StageViewModel controller;

    public MappingCommand(StageViewModel stageViewModel, int i) {
        this.type = i;
        this.controller = stageViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        StageViewModel stageViewModel = this.controller;
        switch (this.type) {
            case 0:
                // Replacing the entries with an empty list removes every mapping in one step, and
                // the notice is posted after the publish.
                stageViewModel.midiSession.updateEntries(EmptyList.INSTANCE);
                stageViewModel.publishMappings();
                stageViewModel.postNotice("Todos los mapeos eliminados.");
                stageViewModel.setActiveDialog(MidiMap.INSTANCE);
                break;
            case 1:
                ControlId source = (ControlId) stageViewModel.lastAssignedSource.getValue();
                // With no pending source, type 1 leaves the dialog and the mappings untouched.
                if (source != null) {
                    Mapping mapping = (Mapping) stageViewModel.lastAssignedTarget.getValue();
                    // The target's param is read before assignControl runs, so the notice reflects
                    // the state from before the assignment.
                    ControlParam controlParam = mapping != null ? mapping.param : null;
                    stageViewModel.assignControl(source);
                    stageViewModel.setActiveDialog(MidiMap.INSTANCE);
                    if (controlParam != null) {
                        // The notice names the param that held the target before, and it is posted
                        // only when there was one.
                        stageViewModel.postNotice(controlParam.label + " quedó sin asignar.");
                    }
                    break;
                }
                break;
            case 2:
                stageViewModel.setActiveDialog(MidiMap.INSTANCE);
                break;
            case 3:
                // The learn ends with the pending source and target, and existing mappings are left
                // as they are.
                stageViewModel.cancelLearn();
                stageViewModel.setActiveDialog(MidiMap.INSTANCE);
                stageViewModel.postNotice("Asignación cancelada; el mapeo anterior sigue igual.");
                break;
            case 4:
                stageViewModel.cancelLearn();
                stageViewModel.setActiveDialog(null);
                break;
            default:
                // Any type above 4 behaves like type 2.
                stageViewModel.setActiveDialog(MidiMap.INSTANCE);
                break;
        }
        return unit;
    }
}
