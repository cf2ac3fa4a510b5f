/*
 * Owns the MIDI session. The constructor builds the dispatcher, a parser that feeds it, a
 * main-looper handler, a size-capped log file, and a device callback and input receiver that both
 * point back here. start registers the callback and tries the first listed device. connectDevice
 * opens asynchronously, DeviceOpenListener fills openDevice and outputPorts, and disconnectAll
 * undoes both. Status text goes to logcat, the log file and the view model.
 */
package app.midi;

import android.content.Context;
import android.media.midi.MidiDevice;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiManager;
import android.media.midi.MidiOutputPort;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.engine.StatusTextTask;
import app.engine.StageViewModel;


import app.dalnobex.StateWriter;

import failures.FailureHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** Abre el dispositivo MIDI, conecta sus puertos de salida al receptor y publica el estado. */
public final class MidiController {
    /**
     * Null while no device is open. Set by DeviceOpenListener and cleared by disconnectAll;
     * connectDevice refuses new devices while it is set.
     */
    public MidiDevice openDevice;
    public final StateWriter host;
    public final MidiDispatcher dispatcher;
    public final MidiParser parser;
    public final MidiManager midiManager;
    public final Handler mainHandler;
    public final File logFile;
    public final SimpleDateFormat timeFormat;
    public final ArrayList<MidiOutputPort> outputPorts;
    public final AtomicLong eventCount;
    /**
     * Ring of the last 32 event summaries, written by MidiInputReceiver at eventIndex modulo the
     * array length.
     */
    public final String[] recentEvents;
    public final AtomicInteger eventIndex;
    /**
     * Volatile so that a summary written on the receiving thread is visible to readers on other
     * threads.
     */
    public volatile String lastEvent;
    public final MidiDeviceCallback deviceCallback;
    public final MidiInputReceiver receiver;

    public MidiController(Context context, StateWriter host) {
        this.host = host;
        dispatcher = new MidiDispatcher(new StateWriter(14, this));
        parser = new MidiParser(dispatcher);
        // If the service is missing or of another type, midiManager is null, and start then
        // reports MIDI as unavailable.
        Object systemService = context.getSystemService("midi");
        midiManager = systemService instanceof MidiManager ? (MidiManager) systemService : null;
        mainHandler = new Handler(Looper.getMainLooper());
        logFile = new File(context.getFilesDir(), "midi-events.log");
        timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
        outputPorts = new ArrayList<>();
        eventCount = new AtomicLong();
        recentEvents = new String[32];
        eventIndex = new AtomicInteger();
        lastEvent = "\u2014";
        deviceCallback = new MidiDeviceCallback(this);
        receiver = new MidiInputReceiver(this);
    }

    /** Abre el dispositivo si aún no hay uno abierto y tiene puertos de salida. */
    public final void connectDevice(MidiManager mgr, MidiDeviceInfo info) {
        // A device without output ports is skipped, since output ports are the only ones read.
        if (openDevice != null || info.getOutputPortCount() <= 0) {
            return;
        }
        try {
            // The open completes later in DeviceOpenListener on mainHandler. Only exceptions
            // thrown synchronously are reported here, by class name.
            mgr.openDevice(info, new DeviceOpenListener(this, info), mainHandler);
        } catch (Exception e) {
            showStatus("MIDI: error (" + e.getClass().getSimpleName() + ")");
        }
    }

    /** Desconecta y cierra los puertos y el dispositivo abierto. */
    public final void disconnectAll() {
        ArrayList<MidiOutputPort> ports = outputPorts;
        // Each port is disconnected and closed in its own try block, so one failure does not leave
        // the remaining ports open.
        for (MidiOutputPort port : ports) {
            try {
                port.disconnect(receiver);
                port.close();
            } catch (Exception e) {
                // Los fallos al cerrar se ignoran.
            }
        }
        ports.clear();
        try {
            MidiDevice device = openDevice;
            if (device != null) {
                device.close();
            }
        } catch (Exception e) {
            // Los fallos al cerrar se ignoran.
        }
        // Cleared even if close threw, so connectDevice will accept the next device.
        openDevice = null;
        showStatus("MIDI: sin dispositivo");
    }

    /** Log para el debug; se vacía al superar los 100000 bytes. El fallo es silencioso. */
    public final void appendLog(String line) {
        File f = logFile;
        try {
            // Once the file passes 100000 bytes it is emptied before the append, so it grows to
            // just over that size and then starts again.
            if (f.length() > 100000L) {
                FilesKt.writeText(f, "", Charsets.UTF_8);
            }
            FilesKt.appendText(f, timeFormat.format(new Date()) + "  " + line + "\n", Charsets.UTF_8);
        } catch (Exception e) {
            // El log es opcional.
        }
    }

    public final void showStatus(String text) {
        Log.i("ExampleMIDI", "status: " + text);
        appendLog("status: " + text);
        StageViewModel viewModel = (StageViewModel) host.owner;
        // The text is delivered through the view model's main handler rather than set directly, so
        // showStatus can be called from any thread that reaches it.
        viewModel.mainHandler.post(new StatusTextTask(viewModel, text, 0));
    }

    public final void start() {
        MidiManager mgr = midiManager;
        if (mgr == null) {
            showStatus("MIDI: no disponible en este dispositivo");
            return;
        }
        appendLog("start: devices=" + mgr.getDevices().length + " callback registrado");
        try {
            // The callback is registered before the device list is read, so devices that appear
            // afterwards still arrive through onDeviceAdded.
            mgr.registerDeviceCallback(deviceCallback, mainHandler);
        } catch (Throwable t) {
            FailureHandler.logThrowable(t);
        }
        // Only the first listed device is opened here. Any others are ignored unless they are
        // reported again as added.
        MidiDeviceInfo[] devices = mgr.getDevices();
        if (devices.length == 0) {
            showStatus("MIDI: sin dispositivo");
        } else {
            MidiDeviceInfo info;
            if (devices.length == 0) {
                info = null;
            } else {
                info = devices[0];
            }
            if (info != null) {
                connectDevice(mgr, info);
            }
        }
    }
}
