/*
 * Exercises the started application through its view model, one job per test, with a StartedApp
 * built before and closed after each test. Actions go through the app's own action objects or
 * view-model methods. Effects are read back from the audio engine, the program store, observable
 * values and Robolectric shadows of system services. Results that arrive asynchronously are waited
 * for with await instead of asserted at once.
 */
package com.brinorio.obystage;

import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;

import androidx.activity.compose.ComposeRoot;

import app.actionmode.SwitchTask;
import app.engine.StageViewModel;
import app.engine.ViewActionHandler;
import app.engine.ViewModelTask;
import app.library.VerifyResult;
import app.midi.CellState;
import app.midi.ControlParam;
import app.midi.MidiCell;
import app.midi.ui.PresetCommand;
import app.midi.ui.MappingAction;
import app.patch.Patch;
import app.programs.ImportSummary;
import presets.model.Preset;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static com.brinorio.obystage.StartedApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One short test per job of JOBS.md 3 to 18, each through the started app's own joins. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    private StartedApp app;
    private StageViewModel viewModel;

    @Before
    public void start() throws Exception {
        app = new StartedApp();
        viewModel = app.viewModel;
    }

    @After
    public void stop() {
        app.close();
    }

    @Test
    public void aMidiNoteReachesTheEngineAsAVoice() throws Exception {
        // Samples are imported first so that note 60 has voices; 0x90 is a MIDI note-on on the
        // first channel, here note 60 at velocity 100.
        app.importTones();
        app.midi(0x90, 60, 100);
        await(() -> viewModel.audioEngine.voicedBatches.get() == 1);
        await(() -> viewModel.audioEngine.mixer.starts == 1);
    }

    @Test
    public void aMixerChangeReachesTheEngineAndMarksThePresetModified() throws Exception {
        // The handler built with 16 and invoked with 0.5 updates the patch's master, the engine's
        // target gain and the modified flag before invoke returns, since none of these is awaited.
        new ViewActionHandler(viewModel, 16).invoke(0.5f);
        assertEquals(0.5f, viewModel.getActivePatch().master, 0f);
        assertEquals(0.5f, viewModel.audioEngine.targetGain, 0f);
        assertTrue((Boolean) viewModel.presetModified.getValue());
    }

    @Test
    public void focusLossPausesTheAudioAndGainResumesIt() throws Exception {
        // The platform focus listener is called directly. A transient loss must stop the engine
        // and set the interruption label, and a later gain must restart it and clear
        // audioSuspended.
        viewModel.audioFocusController.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        await(() -> !viewModel.audioEngine.running.get());
        assertEquals("Audio en pausa (interrupci\u00f3n)", viewModel.audioReadyLabel.getValue());
        viewModel.audioFocusController.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        await(() -> viewModel.audioEngine.running.get());
        assertFalse((Boolean) viewModel.audioSuspended.getValue());
    }

    @Test
    public void importedSamplesAreIndexedAndLoaded() throws Exception {
        app.importTones();
        // The five notes are counted at once, but voices for note 60 are awaited because they can
        // appear after the count.
        assertEquals(5, viewModel.noteCount.getValue());
        await(() -> !viewModel.lookupVoices(60, 100, false, false).voices.isEmpty());
    }

    @Test
    public void presetsAreSavedLoadedCycledUpdatedRenamedDeletedQuarantinedAndRestored() throws Exception {
        // Changing master first marks the preset modified. SwitchTask then makes Ensayo the
        // current preset with the flag cleared, and the store holds it under the new id.
        new ViewActionHandler(viewModel, 16).invoke(0.5f);
        new SwitchTask(14, viewModel, n0.p_2.s("Ensayo")).invoke();
        String id = (String) viewModel.currentPresetId.getValue();
        assertEquals("Ensayo", viewModel.currentPresetName.getValue());
        assertFalse((Boolean) viewModel.presetModified.getValue());
        viewModel.renamePreset(id, "Concierto");
        assertEquals("Concierto", viewModel.programStore.loadPreset(id).name);
        new ViewActionHandler(viewModel, 16).invoke(0.25f);
        viewModel.savePreset(id);
        assertEquals(0.25f, viewModel.programStore.loadPreset(id).master, 0f);
        // Cycling back from the new preset lands on default, and cycling forward returns to the
        // saved 0.25 patch.
        viewModel.cyclePreset(-1);
        assertEquals("default", viewModel.currentPresetId.getValue());
        viewModel.cyclePreset(1);
        assertEquals(0.25f, viewModel.getActivePatch().master, 0f);
        // PresetCommand with 3 removes a user preset from the store but refuses the factory
        // default with a notice.
        new PresetCommand(viewModel, id, 3).invoke();
        assertNull(viewModel.programStore.loadPreset(id));
        new PresetCommand(viewModel, "default", 3).invoke();
        assertEquals("El preset de f\u00e1brica no se puede borrar.", viewModel.notice.getValue());

        File programs = viewModel.programStore.directory;
        // Two damaged files are written: one is not parseable JSON, and the other replaces default
        // with an array. The task built with 24 moves both into the corrupt subdirectory, and the
        // one built with 26 brings default back as Patch.DEFAULT.
        Files.writeString(new File(programs, "roto.json").toPath(), "{");
        Files.writeString(new File(programs, "default.json").toPath(), "[]");
        new ViewModelTask(viewModel, 24).invoke();
        assertEquals("2 preset(s) da\u00f1ado(s) movidos a cuarentena.", viewModel.notice.getValue());
        assertEquals(2, new File(programs, "corrupt").list().length);
        new ViewModelTask(viewModel, 26).invoke();
        assertEquals(Patch.DEFAULT, viewModel.programStore.loadPreset("default"));
    }

    @Test
    public void programsExportedAreImportedBack() throws Exception {
        new ViewActionHandler(viewModel, 16).invoke(0.25f);
        new SwitchTask(14, viewModel, n0.p_2.s("Ensayo")).invoke();
        String json = viewModel.exportPrograms();
        new PresetCommand(viewModel, (String) viewModel.currentPresetId.getValue(), 3).invoke();
        // After the current preset is deleted, importing the export adds one program back and
        // skips one.
        ImportSummary summary = viewModel.importPrograms(json);
        assertEquals(1, summary.imported);
        assertEquals(1, summary.skipped);
        List presets = (List) viewModel.presetList.getValue();
        Preset imported = null;
        // The re-imported preset is found by name because its id is not required to match the
        // deleted one; the last match wins, and no match leaves imported null.
        for (Object preset : presets) {
            if (((Preset) preset).name.equals("Ensayo")) {
                imported = (Preset) preset;
            }
        }
        assertEquals(0.25f, viewModel.programStore.loadPreset(imported.id).master, 0f);
    }

    @Test
    public void aLearnedControlMovesItsParameter() throws Exception {
        new MappingAction(viewModel, new MidiCell(ControlParam.MASTER_VOLUME, CellState.values()[0], "", "", false), 1).invoke();
        // Learning is armed for master volume. The next control change, controller 7 at value 10,
        // is learned, ends learning and leaves one mapping.
        app.midi(0xB0, 7, 10);
        await(() -> viewModel.learningParam.getValue() == null);
        assertEquals(1, ((List) viewModel.midiSession.parameters).size());
        float master = viewModel.getActivePatch().master;
        // Value 64 then moves master to 64/127, about 0.504, which is checked within 0.01 once
        // master differs from the captured value.
        app.midi(0xB0, 7, 64);
        await(() -> viewModel.getActivePatch().master != master);
        assertEquals(64 / 127f, viewModel.getActivePatch().master, 0.01f);
    }

    @Test
    public void aLibraryImportIsVerifiedWhole() throws Exception {
        app.importTones();
        assertEquals(VerifyResult.VALIDA, viewModel.getLibraryStatusInfo().status);
        // The task built with 13 runs in the background. Once importing ends, importError must
        // carry the completion message.
        new ViewModelTask(viewModel, 13).execute();
        await(() -> !viewModel.isImporting());
        assertTrue((String) viewModel.importError.getValue(),
                ((String) viewModel.importError.getValue()).startsWith("Verificaci\u00f3n completada"));
    }

    @Test
    public void focusModeAsksForAccessThenSilencesAndRestoresNotifications() throws Exception {
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Without notification policy access, the task built with 29 opens the access settings
        // screen and focus mode stays inactive. Once the shadow grants access, the same task sets
        // the interruption filter to alarms only, and the task built with 28 restores all
        // interruptions.
        new ViewModelTask(viewModel, 29).execute();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS", settings.getAction());
        assertFalse((Boolean) viewModel.focusModeActive.getValue());
        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        new ViewModelTask(viewModel, 29).execute();
        assertTrue((Boolean) viewModel.focusModeActive.getValue());
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALARMS, notifications.getCurrentInterruptionFilter());
        new ViewModelTask(viewModel, 28).execute();
        assertFalse((Boolean) viewModel.focusModeActive.getValue());
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notifications.getCurrentInterruptionFilter());
    }

    @Test
    public void aNoticeShowsOnTheMainScreenAndOnlyHttpsLinksOpen() throws Exception {
        viewModel.postNotice("Aviso de prueba");
        // The notice text must appear among the texts composed for the main activity.
        ComposeRoot root = ComposeRoot.of(app.activity.get());
        root.compose();
        assertTrue(root.texts().toString(), root.texts().contains("Aviso de prueba"));
        // An http link starts no activity, while the https one starts an activity that carries
        // that URL as its data.
        viewModel.openUrl("http://example.com/");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        viewModel.openUrl("https://example.com/");
        assertEquals("https://example.com/",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
