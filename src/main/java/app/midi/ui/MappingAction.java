/*
 * Runs one of two actions on a MIDI cell's param, chosen by type: type 0 drops every mapping that
 * targets the param from the session's parameter list, republishes the mappings and posts a
 * notice. Any other type arms a learn for the param. Arming sets the view model's learning state,
 * records the chosen mode in the session and restarts a 30-second timer. That state and the timer
 * are shared with the view model, and the next learn replaces them.
 */
package app.midi.ui;

import app.engine.StageRunnable;
import app.engine.StageViewModel;
import app.midi.ControlParam;
import app.midi.Mapping;
import app.midi.MappingMode;
import app.midi.MidiCell;
import app.midi.ParamType;
import app.dalnobex.ParamController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MappingAction implements Function0 {
    /**
     * 0 selects removal, and every other value selects learn.
     */
    public final int type;
    public final StageViewModel controller;
    public final MidiCell cell;

    public MappingAction(StageViewModel stageViewModel, MidiCell midiCell, int i) {
        this.type = i;
        this.controller = stageViewModel;
        this.cell = midiCell;
    }

    @Override
    public final Object invoke() {
        Object schedule;
        Unit unit = Unit.INSTANCE;
        MidiCell midiCell = this.cell;
        StageViewModel stageViewModel = this.controller;
        switch (this.type) {
            case 0:
                ControlParam controlParam = midiCell.param;
                stageViewModel.getClass();
                ParamController paramController = stageViewModel.midiSession;
                paramController.getClass();
                Object parameters = paramController.parameters;
                ArrayList remaining = new ArrayList();
                // Keeps the entries whose param differs by reference, so duplicates for the same
                // param are all dropped; with no match, the list is rebuilt unchanged.
                for (Object entry : (Iterable) parameters) {
                    if (((Mapping) entry).param != controlParam) {
                        remaining.add(entry);
                    }
                }
                // The filtered copy replaces the entries before publishMappings runs, so what is
                // published already lacks the param.
                paramController.updateEntries(remaining);
                stageViewModel.publishMappings();
                stageViewModel.postNotice("Mapeo de " + controlParam.label + " eliminado.");
                break;
            default:
                ControlParam learnedParam = midiCell.param;
                // Toggle params learn in TOGGLE mode, and every other kind learns as ABSOLUTE.
                MappingMode mappingMode = learnedParam.kind == ParamType.TOGGLE ? MappingMode.TOGGLE : MappingMode.ABSOLUTE;
                stageViewModel.getClass();
                stageViewModel.learningParam.setValue(learnedParam);
                stageViewModel.assignMode.setValue(mappingMode);
                // Both last-assigned values are cleared, so a result from an earlier learn is not
                // carried into this one.
                stageViewModel.lastAssignedSource.setValue(null);
                stageViewModel.lastAssignedTarget.setValue(null);
                ParamController learnSession = stageViewModel.midiSession;
                ((HashMap) learnSession.fingerprintKey).put(learnedParam, mappingMode);
                learnSession.listener = learnedParam;
                learnSession.handled = false;
                // An earlier timer is cancelled without interrupting it, so only the newest learn
                // keeps a pending timeout.
                Future future = stageViewModel.learnTimeoutFuture;
                if (future != null) {
                    future.cancel(false);
                }
                try {
                    // After 30 seconds the timer runs StageRunnable with code 3 on the view model.
                    schedule = stageViewModel.scheduler.schedule(new StageRunnable(stageViewModel, 3), 30L, TimeUnit.SECONDS);
                } catch (Throwable th) {
                    schedule = ResultKt.createFailure(th);
                }
                // A Result.Failure result means scheduling failed. The timer is then stored as null, so a
                // later learn has nothing to cancel.
                stageViewModel.learnTimeoutFuture = (ScheduledFuture) (schedule instanceof Result.Failure ? null : schedule);
                break;
        }
        return unit;
    }
}
