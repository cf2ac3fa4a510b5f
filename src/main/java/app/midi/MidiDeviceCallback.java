/*
 * Reacts to MIDI devices appearing and disappearing. An added device goes to connectDevice, which
 * ignores it while another is open. Removing the open device tears the connection down, resets the
 * parser and sustain, clears pending events, pushes reset results onto the audio engine queues and
 * posts a status.
 */
package app.midi;

import android.media.midi.MidiDevice;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiManager;

import app.engine.StatusTextTask;
import app.engine.StageViewModel;

import app.audio.BooleanResult;
import app.audio.EmptyResult;
import app.audio.RenderQueues;

public final class MidiDeviceCallback extends MidiManager.DeviceCallback {
    public final MidiController controller;

    public MidiDeviceCallback(MidiController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onDeviceAdded(MidiDeviceInfo info) {
        MidiManager mgr = controller.midiManager;
        if (mgr != null) {
            controller.connectDevice(mgr, info);
        }
    }

    @Override
    public final void onDeviceRemoved(MidiDeviceInfo info) {
        // Another device than the open one going away leaves the connection as it is.
        MidiDevice open = controller.openDevice;
        // When no device is open, any removal still runs the full reset below.
        if (open != null && open.getInfo().getId() != info.getId()) {
            return;
        }
        controller.disconnectAll();
        MidiParser parser = controller.parser;
        synchronized (parser) {
            parser.runningStatus = 0;
            parser.dataCount = 0;
            parser.inSysex = false;
        }
        controller.dispatcher.sustain = false;
        StageViewModel viewModel = (StageViewModel) controller.host.owner;
        // Pending events are cleared first. Then EmptyResult and a false sustain result are pushed
        // in that order, so the engine sees the reset before the sustain-off.
        viewModel.clearPendingEvents();
        RenderQueues events = viewModel.audioEngine.queues;
        events.push(EmptyResult.INSTANCE);
        viewModel.sustainPedal.setValue(Boolean.FALSE);
        events.push(new BooleanResult(false));
        viewModel.mainHandler.post(new StatusTextTask(viewModel, "MIDI: dispositivo desconectado", 0));
    }
}
