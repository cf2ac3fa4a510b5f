/*
 * Handles the result of an asynchronous device open. It records the device on the controller and
 * connects each output port that opens to the shared receiver. If no port opens, it tears the
 * connection down. Otherwise it resets the parser's partial-message state, clears sustain in the
 * dispatcher, view model and audio queue, and reports the device name.
 */
package app.midi;

import android.media.midi.MidiDevice;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiManager;
import android.media.midi.MidiOutputPort;

import app.audio.BooleanResult;
import app.engine.StageViewModel;

public final class DeviceOpenListener implements MidiManager.OnDeviceOpenedListener {
    public final MidiController controller;
    public final MidiDeviceInfo info;

    public DeviceOpenListener(MidiController controller, MidiDeviceInfo info) {
        this.controller = controller;
        this.info = info;
    }

    @Override
    public final void onDeviceOpened(MidiDevice device) {
        // A null device means the open failed, and openDevice stays null so a later connectDevice
        // call can try again.
        if (device == null) {
            controller.showStatus("MIDI: no se pudo abrir el dispositivo");
            return;
        }
        // This is set before the ports are opened so that disconnectAll, called below when no port
        // opens, also closes this device.
        controller.openDevice = device;
        int portCount = info.getOutputPortCount();
        int opened = 0;
        for (int i = 0; i < portCount; i++) {
            MidiOutputPort port = device.openOutputPort(i);
            if (port != null) {
                // Every port feeds the same receiver, so bytes from all ports pass through one
                // parser.
                port.connect(controller.receiver);
                controller.outputPorts.add(port);
                opened++;
            }
        }
        if (opened == 0) {
            controller.showStatus("MIDI: dispositivo sin puerto de salida");
            controller.disconnectAll();
            return;
        }
        // The display name falls back from product to manufacturer, then to "MIDI".
        String name = info.getProperties().getString(MidiDeviceInfo.PROPERTY_PRODUCT);
        if (name == null) {
            name = info.getProperties().getString(MidiDeviceInfo.PROPERTY_MANUFACTURER);
            if (name == null) {
                name = "MIDI";
            }
        }
        controller.appendLog("abierto: " + name + " puertos=" + opened);
        MidiParser parser = controller.parser;
        // The running status and any half-received message or SysEx from an earlier device are
        // cleared under the parser's lock, so new bytes are not joined to old ones.
        synchronized (parser) {
            parser.runningStatus = 0;
            parser.dataCount = 0;
            parser.inSysex = false;
        }
        // Sustain is turned off in the dispatcher, the view model and the audio engine queue, so
        // no note stays held from before.
        controller.dispatcher.sustain = false;
        StageViewModel viewModel = (StageViewModel) controller.host.owner;
        viewModel.sustainPedal.setValue(Boolean.FALSE);
        viewModel.audioEngine.queues.push(new BooleanResult(false));
        controller.showStatus("MIDI: ".concat(name));
    }
}
