/*
 * Feeds raw MIDI bytes to the started app through app.midi and checks either the engine's queued
 * events or the view model's state. Tests on playing use startWithEventsHeld, which stops the
 * engine so events stay queued and then drains earlier ones. events() then reads back exactly what
 * each test's bytes produced. Learn goes through the same MappingAction and MappingCommand calls
 * the mapping screen uses, and it waits on learningParam before sending more bytes. The device
 * test builds a MidiDevice by reflection over a proxy server, so the controller's open and remove
 * callbacks run against a real object.
 */
package app.midi;

import android.media.midi.IMidiDeviceServer;
import android.media.midi.IMidiManager;
import android.media.midi.MidiDevice;
import android.media.midi.MidiDeviceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import app.audio.BooleanResult;
import app.audio.DoubleResult;
import app.audio.IntResult;
import app.audio.NoteVoices;
import app.audio.PlayBatch;
import app.engine.MidiConflict;
import app.engine.MidiMap;
import app.engine.StageViewModel;
import app.midi.ui.MappingAction;
import app.midi.ui.MappingCommand;
import app.patch.Patch;
import com.brinorio.obystage.StartedApp;
import presets.PresetStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import static com.brinorio.obystage.StartedApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bytes handed to the started app's MIDI receiver, its learn and mapping, and its device callbacks. */
@RunWith(RobolectricTestRunner.class)
public class MidiInputTest {
    /**
     * Channel index 0, which the conflict text in aConflictIs... shows as "canal 1".
     */
    private static final ControlId CC7 = new ControlId(ControlKind.CC, 0, 7);
    private StartedApp app;
    private StageViewModel viewModel;

    /**
     * Every test builds its own StartedApp, so mappings and patch state do not carry over between
     * tests.
     */
    private void start() throws Exception {
        app = new StartedApp();
        viewModel = app.viewModel;
    }

    /** The started app with the tones loaded and its engine stopped, so what MIDI sends it stays queued. */
    private void startWithEventsHeld() throws Exception {
        start();
        app.importTones();
        // Waiting for the pending loads to finish keeps load work from mixing into the queue the
        // test reads.
        await(() -> viewModel.sampleBank.pendingLoads.isEmpty());
        viewModel.setRunning(false);
        // Draining here throws away whatever start-up queued, so each later events() call holds
        // only the test's own messages.
        events();
    }

    @After
    public void stop() {
        // app stays null when a test fails before start(), and close() is skipped then.
        if (app != null) {
            app.close();
        }
    }

    /** Takes the engine's queued events, each written short. */
    private List<String> events() {
        List<String> out = new ArrayList<>();
        // poll() removes each event, so a second call returns only what arrived after the first.
        for (Object e; (e = ((ConcurrentLinkedQueue) viewModel.audioEngine.queues.queue).poll()) != null; ) {
            if (e instanceof PlayBatch) {
                StringBuilder notes = new StringBuilder("play");
                for (Object note : ((PlayBatch) e).items) {
                    // All notes of one PlayBatch share a single entry, such as "play 60 64".
                    notes.append(' ').append(((NoteVoices) note).note);
                }
                out.add(notes.toString());
            } else if (e instanceof IntResult) {
                out.add("off " + ((IntResult) e).value);
            } else if (e instanceof BooleanResult) {
                out.add("sustain " + ((BooleanResult) e).value);
            } else if (e instanceof DoubleResult) {
                out.add("bend " + ((DoubleResult) e).value);
            } else {
                // Events with no short form are listed by class name, such as EmptyResult and
                // PendingResult.
                out.add(e.getClass().getSimpleName());
            }
        }
        return out;
    }

    private Patch patch() {
        return viewModel.getActivePatch();
    }

    /** Starts learn from the mapping screen's cell, picks the mode, then moves the control. */
    private void learn(ControlParam param, MappingMode mode, int... bytes) throws Exception {
        new MappingAction(viewModel, new MidiCell(param, CellState.values()[0], "", "", false), 1).invoke();
        viewModel.assignMode.setValue(mode);
        app.midi(bytes);
        // learningParam goes back to null once the control has been taken, so the next call cannot
        // race the learn.
        await(() -> viewModel.learningParam.getValue() == null);
    }

    @Test
    public void notesKeepRunningStatusThroughRealTimeBytesAndLoseItToSysex() throws Exception {
        startWithEventsHeld();
        // Running status survives the clock (0xF8) and active-sensing (0xFE) bytes, so 64 and 100
        // form a second note-on, and both notes arrive in one batch.
        app.midi(0x90, 60, 100, 0xF8, 64, 0xFE, 100);
        // The SysEx block clears running status, so the trailing 67, 100 is dropped and queues
        // nothing.
        app.midi(0xF0, 0x7E, 0x7F, 0x06, 0x01, 0xF7, 67, 100);
        // A note-on at velocity 0 counts as note-off, the same as 0x80.
        app.midi(0x90, 60, 0, 0x80, 64, 64);
        // A note-on followed by its note-off in the same call leaves only "off 67" in the queue.
        app.midi(0x90, 67, 100, 0x80, 67, 0);
        assertEquals(Arrays.asList("play 60 64", "off 60", "off 64", "off 67"), events());
    }

    @Test
    public void pedalBendAndChannelModeMessagesReachTheEngine() throws Exception {
        startWithEventsHeld();
        // The second pedal value, 100, is still down, so only one "sustain true" is queued.
        app.midi(0xB0, 64, 127, 0xB0, 64, 100);
        assertTrue((Boolean) viewModel.sustainPedal.getValue());
        // Bend is 14-bit with the LSB first: 0 gives -2.0, 8192 gives 0.0, and 16383 gives 2 ×
        // 8191 / 8192.
        app.midi(0xE0, 0, 0, 0xE0, 0, 64, 0xE0, 127, 127);
        // CC 121 releases the pedal and centres the bend.
        app.midi(0xB0, 121, 0);
        // CC 123 queues an EmptyResult and leaves the pedal down, while CC 120 below lifts the
        // pedal and queues a PendingResult.
        app.midi(0xB0, 64, 127, 0xB0, 123, 0);
        app.midi(0xB0, 120, 0);
        assertEquals(Arrays.asList("sustain true", "bend -2.0", "bend 0.0", "bend " + 2 * 8191 / 8192.0,
                "sustain false", "bend 0.0", "sustain true", "EmptyResult", "sustain false", "PendingResult"), events());
        assertFalse((Boolean) viewModel.sustainPedal.getValue());
    }

    @Test
    public void eachLearnedModeDrivesItsParameterAndTheMappingsAreWritten() throws Exception {
        start();
        // 0x99 is a note-on on channel index 9, so the learned control is NOTE 9/36.
        learn(ControlParam.REVERB_ON, MappingMode.TOGGLE, 0x99, 36, 100);
        learn(ControlParam.EQ_ON, MappingMode.MOMENTARY, 0x90, 37, 100);
        learn(ControlParam.FILTER_RESO, MappingMode.RELATIVE_2C, 0xB0, 20, 1);
        learn(ControlParam.REVERB_AMOUNT, MappingMode.RELATIVE_64, 0xB0, 21, 65);
        // Learning a control cancels the learn timeout.
        assertTrue(viewModel.learnTimeoutFuture.isCancelled());
        List<Mapping> learned = Arrays.asList(
                new Mapping(ControlParam.REVERB_ON, new ControlId(ControlKind.NOTE, 9, 36), MappingMode.TOGGLE),
                new Mapping(ControlParam.EQ_ON, new ControlId(ControlKind.NOTE, 0, 37), MappingMode.MOMENTARY),
                new Mapping(ControlParam.FILTER_RESO, new ControlId(ControlKind.CC, 0, 20), MappingMode.RELATIVE_2C),
                new Mapping(ControlParam.REVERB_AMOUNT, new ControlId(ControlKind.CC, 0, 21), MappingMode.RELATIVE_64));
        // Mappings are kept in learn order both in the session and in what the store reads back.
        assertEquals(learned, viewModel.midiSession.parameters);
        assertEquals(learned, viewModel.midiStore.loadMappings());

        Patch before = patch();
        // In toggle mode only the note-on flips the switch, and the note-off (0x89) leaves it.
        app.midi(0x99, 36, 100, 0x89, 36, 0);
        assertEquals(!before.reverbOn, patch().reverbOn);
        app.midi(0x90, 37, 40);
        assertTrue(patch().eqOn);
        app.midi(0x80, 37, 0);
        assertFalse(patch().eqOn);
        // Two's-complement steps: 3 is +3 and 127 is -1, so the net is +2/127, and the value 1
        // used while learning moved nothing.
        app.midi(0xB0, 20, 3, 0xB0, 20, 127);
        assertEquals(before.resonance + 2 / 127f, patch().resonance, 1e-5f);
        // Offset-64 steps: 66 is +2 and 63 is -1, so the net is +1/127.
        app.midi(0xB0, 21, 66, 0xB0, 21, 63);
        assertEquals(before.reverbAmount + 1 / 127f, patch().reverbAmount, 1e-5f);

        // A toggle on a parameter whose range is not 0 to 1 flips between its ends.
        learn(ControlParam.FILTER_CUTOFF, MappingMode.TOGGLE, 0x90, 38, 100);
        // The first toggle from the patch's cutoff lands on the low end, 30 Hz, and the next goes
        // to 18000 Hz whatever the velocity.
        app.midi(0x90, 38, 100);
        assertEquals(30f, patch().cutoffHz, 0.01f);
        app.midi(0x90, 38, 30);
        assertEquals(18000f, patch().cutoffHz, 1f);
    }

    @Test
    public void aConflictIsReassignedOrCancelledAndMappingsAreRemovedOneOrAll() throws Exception {
        start();
        learn(ControlParam.MASTER_VOLUME, MappingMode.ABSOLUTE, 0xB0, 7, 10);
        // CC 7 already drives the master volume, so this learn opens a MidiConflict holding the
        // control's label and its current owner.
        learn(ControlParam.GRAND_VOLUME, MappingMode.ABSOLUTE, 0xB0, 7, 10);
        assertEquals(new MidiConflict("CC 7 \u00b7 canal 1", "Maestro \u00b7 Volumen"), viewModel.activeDialog.getValue());
        // Command 1 gives CC 7 to the grand volume, and the master loses its mapping, as the
        // notice says.
        new MappingCommand(viewModel, 1).invoke();
        Mapping grand = new Mapping(ControlParam.GRAND_VOLUME, CC7, MappingMode.ABSOLUTE);
        assertEquals(Collections.singletonList(grand), viewModel.midiSession.parameters);
        assertEquals("Maestro \u00b7 Volumen qued\u00f3 sin asignar.", viewModel.notice.getValue());

        learn(ControlParam.MASTER_VOLUME, MappingMode.ABSOLUTE, 0xB0, 7, 10);
        // Command 3 cancels: the dialog returns to the map, the listener is cleared and the
        // mappings stay as they were.
        new MappingCommand(viewModel, 3).invoke();
        assertSame(MidiMap.INSTANCE, viewModel.activeDialog.getValue());
        assertNull(viewModel.midiSession.listener);
        assertEquals(Collections.singletonList(grand), viewModel.midiSession.parameters);

        learn(ControlParam.MASTER_VOLUME, MappingMode.ABSOLUTE, 0xB0, 8, 10);
        // Action 0 on the grand cell removes only that mapping, so the store keeps the master on
        // CC 8.
        new MappingAction(viewModel, new MidiCell(ControlParam.GRAND_VOLUME, CellState.values()[0], "", "", false), 0).invoke();
        assertEquals(Collections.singletonList(new Mapping(ControlParam.MASTER_VOLUME, new ControlId(ControlKind.CC, 0, 8),
                MappingMode.ABSOLUTE)), viewModel.midiStore.loadMappings());
        // Command 0 removes every mapping from the store.
        new MappingCommand(viewModel, 0).invoke();
        assertEquals(Collections.emptyList(), viewModel.midiStore.loadMappings());
    }

    @Test
    public void learnEndsAfterThirtySecondsWithoutAControl() throws Exception {
        start();
        new MappingAction(viewModel, new MidiCell(ControlParam.MASTER_VOLUME, CellState.values()[0], "", "", false), 1).invoke();
        ScheduledFuture timer = viewModel.learnTimeoutFuture;
        // A delay of 30 s within a second allows for the time since scheduling.
        assertEquals(30, timer.getDelay(TimeUnit.SECONDS), 1);
        ((Runnable) timer).run();
        assertNull(viewModel.learningParam.getValue());
        app.midi(0xB0, 7, 10);
        // Idling the main looper runs anything the CC posted before the mapping list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), viewModel.midiSession.parameters);
    }

    @Test
    public void aMappingReadAtTheStartMovesItsParameterOnlyAfterPickup() throws Exception {
        File midiDir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "midi");
        List<Mapping> mappings = Collections.singletonList(new Mapping(ControlParam.MASTER_VOLUME, CC7, MappingMode.ABSOLUTE));
        // The mapping is saved before start(), so the app reads it while starting.
        new PresetStore(midiDir, 3).saveMappings(mappings);
        start();
        assertEquals(mappings, viewModel.midiSession.parameters);
        float master = patch().master;
        int near = Math.round(master * 127) - 3;
        // A CC far from the current master level does not pick it up, and the level stays put.
        app.midi(0xB0, 7, 0);
        assertEquals(master, patch().master, 0f);
        // A value 3 steps below the current level is within pickup and sets master to near / 127.
        app.midi(0xB0, 7, near);
        assertEquals(near / 127f, patch().master, 1e-6f);
        // Once picked up, every value applies, even a jump to 0.
        app.midi(0xB0, 7, 0);
        assertEquals(0f, patch().master, 0f);
    }

    @Test
    public void anOpenedDeviceStartsFromAResetParserAndItsRemovalSilencesTheEngine() throws Exception {
        startWithEventsHeld();
        MidiController midi = viewModel.midi;
        // Before any device is opened the status shows the unavailable message.
        assertEquals("MIDI: no disponible en este dispositivo", viewModel.midiStatus.getValue());
        Bundle properties = new Bundle();
        properties.putString(MidiDeviceInfo.PROPERTY_PRODUCT, "Teclado");
        // A USB device with id 1, no inputs and one output named "salida", whose product name
        // becomes the status text.
        MidiDeviceInfo info = new MidiDeviceInfo(MidiDeviceInfo.TYPE_USB, 1, 0, 1, new String[0],
                new String[]{"salida"}, properties, false, MidiDeviceInfo.PROTOCOL_UNKNOWN);
        midi.deviceCallback.onDeviceAdded(info);
        // Adding a device does not open it, and openDevice stays null until the open listener
        // fires.
        assertNull(midi.openDevice);
        // A null device from the open callback leaves the failure status.
        new DeviceOpenListener(midi, info).onDeviceOpened(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MIDI: no se pudo abrir el dispositivo", viewModel.midiStatus.getValue());

        // Pedal down plus an unfinished note-on sent before the device opens.
        app.midi(0xB0, 64, 127, 0x90, 60);
        MidiDevice device = device(info);
        new DeviceOpenListener(midi, info).onDeviceOpened(device);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(device, midi.openDevice);
        assertEquals(1, midi.outputPorts.size());
        assertEquals("MIDI: Teclado", viewModel.midiStatus.getValue());
        // After the open the pedal reads up, and below, the stray 100 completes no note while CC
        // 64 0 queues "sustain false".
        assertFalse((Boolean) viewModel.sustainPedal.getValue());
        app.midi(100, 0xB0, 64, 0);
        assertEquals(Arrays.asList("sustain true", "sustain false"), events());

        // Removing another device (id 2) leaves the open one and its status unchanged.
        midi.deviceCallback.onDeviceRemoved(new MidiDeviceInfo(MidiDeviceInfo.TYPE_USB, 2, 0, 1, new String[0],
                new String[]{"salida"}, properties, false, MidiDeviceInfo.PROTOCOL_UNKNOWN));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(device, midi.openDevice);
        assertEquals("MIDI: Teclado", viewModel.midiStatus.getValue());

        app.midi(0xB0, 64, 127, 0x90, 62);
        // Removing the open device queues an EmptyResult and a pedal release, and it resets the
        // parser, so the following 100 completes no note 62.
        midi.deviceCallback.onDeviceRemoved(info);
        shadowOf(Looper.getMainLooper()).idle();
        app.midi(100);
        assertEquals(Arrays.asList("sustain true", "EmptyResult", "sustain false"), events());
        assertNull(midi.openDevice);
        assertTrue(midi.outputPorts.isEmpty());
        assertEquals("MIDI: dispositivo desconectado", viewModel.midiStatus.getValue());
    }

    /** A device as the MIDI service hands it over: its server gives each output port an empty stream. */
    private static MidiDevice device(MidiDeviceInfo info) throws Exception {
        // An empty file gives a descriptor that reads end-of-stream at once, so the port opens but
        // delivers no bytes.
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "port");
        empty.createNewFile();
        FileDescriptor fd = new FileInputStream(empty).getFD();
        // The proxy answers only openOutputPort and asBinder, and every other server call returns
        // null.
        IMidiDeviceServer server = (IMidiDeviceServer) Proxy.newProxyInstance(IMidiDeviceServer.class.getClassLoader(),
                new Class[]{IMidiDeviceServer.class}, (proxy, method, args) -> method.getName().equals("openOutputPort") ? fd
                        : method.getName().equals("asBinder") ? new Binder() : null);
        // The constructor is not public, so it is opened by reflection and given null for the
        // manager and both binders.
        Constructor<MidiDevice> constructor = MidiDevice.class.getDeclaredConstructor(MidiDeviceInfo.class,
                IMidiDeviceServer.class, IMidiManager.class, IBinder.class, IBinder.class);
        constructor.setAccessible(true);
        return constructor.newInstance(info, server, null, null, null);
    }
}
