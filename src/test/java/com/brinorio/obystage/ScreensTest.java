/*
 * Robolectric tests that drive the main screen through ComposeRoot by visible label (press, type,
 * drag, back) and then check two things: the composed texts and the StageViewModel values behind
 * them, read with getValue. Each test starts from a fresh StartedApp whose boot has already
 * finished, composes once, and at the end disposes the root before closing the activity. The
 * helpers keep a fixed order: act on the root, idle the main looper so work posted by the action
 * runs, then compose again so the next read of texts or controls sees the new state. Preset,
 * mapping and dialog results are checked on the view model, since the screen text alone would not
 * prove the change.
 */
package com.brinorio.obystage;

import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import androidx.activity.compose.ComposeRoot;

import app.engine.MidiControls;
import app.engine.MidiLearning;
import app.engine.SavePresetState;
import app.engine.StageViewModel;
import app.midi.ControlParam;
import app.midi.Mapping;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import presets.model.Preset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 19 to 21: each screen and dialog opened from the main screen through its own control, as
 * MainActivity shows it, with one of its texts and one control that reaches the view model; and
 * what the view model leaves for the main screen (toast, import outcome, suspended audio).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private StartedApp app;
    private StageViewModel viewModel;
    private ComposeRoot root;

    @Before
    public void start() throws InterruptedException {
        app = new StartedApp();
        viewModel = app.viewModel;
        // Every read of texts or controls in these tests follows a compose, starting with this
        // first one.
        root = ComposeRoot.of(app.activity.get());
        root.compose();
    }

    @After
    public void stop() {
        // The composition is disposed while the activity still exists; closing then takes the
        // activity through pause, stop and destroy.
        root.dispose();
        app.close();
    }

    /**
     * Fails the test after StartedApp.await's 10 s deadline; the recompose makes the texts reflect
     * the state that ended the wait.
     */
    private void await(BooleanSupplier condition) throws InterruptedException {
        StartedApp.await(condition);
        root.compose();
    }

    private void press(String label) {
        press(label, 0);
    }

    /**
     * index picks among controls sharing a label, 0 being the first. The looper is idled between
     * the press and the compose so that a dialog change or toast posted by the click has run
     * before the screen is read.
     */
    private void press(String label, int index) {
        root.press(label, index);
        shadowOf(Looper.getMainLooper()).idle();
        root.compose();
    }

    /**
     * Unlike press, typing does not idle the main looper; callers follow it with a press, which
     * does.
     */
    private void type(String label, String text) {
        root.type(label, text);
        root.compose();
    }

    /**
     * Passes when every given text appears among the composed texts, in any order; on failure the
     * message lists all texts found.
     */
    private void shows(String... texts) {
        assertTrue(root.texts().toString(), root.texts().containsAll(Arrays.asList(texts)));
    }

    /**
     * Reads names from the view model's presetList rather than the screen, so it reflects the
     * store's list.
     */
    private List<String> presetNames() {
        List<String> names = new ArrayList<>();
        for (Object preset : (List) viewModel.presetList.getValue()) {
            names.add(((Preset) preset).name);
        }
        return names;
    }

    /**
     * When the name is already taken, the final press leaves a replace question open instead of
     * closing the dialog, as savingUnderATakenNameAsksBeforeReplacing relies on.
     */
    private void saveAs(String name) {
        press("Guardar preset");
        type("Nombre del preset", name);
        press("Guardar");
    }

    @Test
    public void theStageShowsItsMixerAndItsToggleAndFaderReachThePatch() {
        shows("OBY", "STAGE", "Default", "MIDI", "GRAND PIANO", "EQ", "4 BANDAS", "FILTRO", "REVERB", "MASTER",
                "SALIDA");
        // The default patch starts with the EQ off, so a single press of its switch flips eqOn and
        // marks the preset modified.
        assertFalse(viewModel.getActivePatch().eqOn);
        // GRAND PIANO is on, so the first OFF is the EQ's.
        press("OFF");
        assertTrue(viewModel.getActivePatch().eqOn);
        assertTrue((Boolean) viewModel.presetModified.getValue());
        // Dragging the fader up raises the grand piano's volume from its 80 %.
        root.drag("VOLUMEN", 0.0F, -60.0F);
        // Only the direction is checked: any value above the 0.8 start passes, so the 60 px drag
        // is not tied to a fader scale.
        assertTrue(viewModel.getActivePatch().grandVolume > 0.8F);
    }

    @Test
    public void theSaveDialogSavesTheMixerAsANewPreset() {
        press("Guardar preset");
        // The dialog states that the factory preset Default is never modified, so the saved mixer
        // always becomes a new preset.
        shows("Guardar preset", "El preset de f\u00e1brica \u00abDefault\u00bb nunca se modifica.");
        type("Nombre del preset", "Ensayo");
        press("Guardar");
        // A save switches the current preset to the new one, adds it to the list and closes the
        // dialog, leaving activeDialog null.
        assertEquals("Ensayo", viewModel.currentPresetName.getValue());
        assertTrue(presetNames().contains("Ensayo"));
        assertNull(viewModel.activeDialog.getValue());
    }

    @Test
    public void savingUnderATakenNameAsksBeforeReplacing() {
        saveAs("Ensayo");
        saveAs("Ensayo");
        shows("Ya existe \u00abEnsayo\u00bb");
        // Choosing another name returns to the save dialog rather than closing it or replacing the
        // preset.
        press("Otro nombre");
        assertTrue(viewModel.activeDialog.getValue() instanceof SavePresetState);
    }

    @Test
    public void thePresetsDialogListsThePresetsAndOpensTheSaveDialog() {
        press("Biblioteca de presets");
        shows("Presets", "Default", "F\u00e1brica", "Exportar\u2026", "Importar\u2026");
        // Save-as from the library swaps the active dialog for the save dialog state.
        press("Guardar como\u2026");
        assertTrue(viewModel.activeDialog.getValue() instanceof SavePresetState);
    }

    @Test
    public void theRenameDialogRenamesThePreset() {
        saveAs("Ensayo");
        press("Biblioteca de presets");
        // Row actions are labelled with the action and the preset name, here the rename button of
        // Ensayo.
        press("Renombrar Ensayo");
        shows("Renombrar preset");
        type("Nombre del preset", "Concierto de mayo");
        press("Renombrar");
        assertTrue(presetNames().contains("Concierto de mayo"));
        // A rename replaces the entry instead of adding one, so the old name is gone from the
        // list.
        assertFalse(presetNames().contains("Ensayo"));
    }

    @Test
    public void theDeleteDialogDeletesThePreset() {
        saveAs("Ensayo");
        press("Biblioteca de presets");
        press("Borrar Ensayo");
        shows("Borrar preset", "\u00bfBorrar \u00abEnsayo\u00bb? Esta acci\u00f3n no se puede deshacer.");
        // The confirm button's label is just Borrar, which is different from the row's Borrar
        // Ensayo.
        press("Borrar");
        assertFalse(presetNames().contains("Ensayo"));
    }

    @Test
    public void theUpdateDialogStoresTheMixerInThePreset() {
        saveAs("Ensayo");
        // As in the first test, the first OFF is the EQ's, so the mixer now differs from the saved
        // Ensayo.
        press("OFF");
        assertTrue((Boolean) viewModel.presetModified.getValue());
        press("Biblioteca de presets");
        press("Actualizar Ensayo");
        shows("Actualizar \u00abEnsayo\u00bb");
        press("Actualizar");
        assertFalse((Boolean) viewModel.presetModified.getValue());
        // Reads the preset back through programStore, so the check covers what was written, not
        // only the patch in memory.
        assertTrue(viewModel.programStore.loadPreset((String) viewModel.currentPresetId.getValue()).eqOn);
    }

    @Test
    public void theSettingsDialogSetsTheGrandPianosOctave() {
        press("Ajustes");
        shows("Ajustes", "OCTAVA DEL GRAND PIANO", "MODO CONCENTRACI\u00d3N", "RECORRIDO DE BIENVENIDA");
        // Picking +24 sets grandOctave to exactly 24.
        press("+24");
        assertEquals(24, viewModel.getActivePatch().grandOctave);
    }

    @Test
    public void theSampleLibraryDialogOpensTheFolderPickerAndCloses() {
        press("Ajustes");
        press("Gestionar");
        shows("Biblioteca de muestras", "Verificar", "Importar biblioteca");
        press("Importar biblioteca");
        // Robolectric records activities started for a result instead of opening them, so the test
        // can read the picker's intent.
        Intent picker = shadowOf(app.activity.get()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        press("Cerrar");
        assertNull(viewModel.activeDialog.getValue());
    }

    @Test
    public void theInstrumentsScreenListsTheCatalogAndBackClosesIt() {
        press("Instrumentos");
        // While the instruments screen is up, the active dialog is a MidiLearning value.
        assertTrue(viewModel.activeDialog.getValue() instanceof MidiLearning);
        shows("Instrumentos", "Grand Piano", "Actualizar");
        // Back is sent through the composition; the following compose lets the dialog's closing
        // settle before the check.
        root.back();
        root.compose();
        assertNull(viewModel.activeDialog.getValue());
    }

    @Test
    public void theCatalogShowsUntilAnInstrumentIsInstalled() {
        // No pack is installed: the catalog covers the stage, and an unauthorised catalog offers
        // no download.
        shows("Biblioteca de instrumentos", "Descarga un instrumento para empezar a tocar.", "Grand Piano");
        assertFalse(control("Descargar").enabled);
        Object items = viewModel.catalogItems.getValue();
        press("Actualizar cat\u00e1logo");
        // assertNotSame compares identity, so the refresh must store a new catalog object, even if
        // it holds the same items.
        assertNotSame(items, viewModel.catalogItems.getValue());
    }

    /**
     * Returns the first control whose label equals the given one exactly, and fails listing every
     * control when none matches.
     */
    private n0.e0_2.Control control(String label) {
        for (n0.e0_2.Control control : root.controls()) {
            if (control.label.equals(label)) {
                return control;
            }
        }
        throw new AssertionError(label + " not among " + root.controls());
    }

    @Test
    public void theMappingPanelLearnsAControlForTheTappedParameter() throws InterruptedException {
        press("Ajustes");
        press("Mapear");
        shows("Controles MIDI", "Sin controlador: los mapeos se conservan", "Ning\u00fan control asignado");
        // Row labels join section, parameter, current value and hint, and the whole string must
        // match, e.g. master volume at 100 %.
        press("Maestro Volumen 100 % Toca para asignar");
        assertEquals(ControlParam.MASTER_VOLUME, viewModel.learningParam.getValue());
        shows("Aprendiendo: Maestro \u00b7 Volumen");
        // By the MIDI standard, status 0xB0 is a Control Change on channel 1 (channel 0 in the low
        // nibble), here controller 7 with value 10.
        app.midi(0xB0, 7, 10);
        // Learning is not finished when midi returns, so the test polls until learningParam
        // clears.
        await(() -> viewModel.learningParam.getValue() == null);
        shows("1 de 14 asignados");
    }

    @Test
    public void aLearnedControlTakenAgainAsksBeforeReassigning() throws InterruptedException {
        press("Ajustes");
        press("Mapear");
        press("Maestro Volumen 100 % Toca para asignar");
        app.midi(0xB0, 7, 10);
        await(() -> viewModel.learningParam.getValue() == null);
        press("Grand Piano Volumen 80 % Toca para asignar");
        // Same kind, channel and controller as the master's mapping; only the value differs, so
        // the control counts as already taken.
        app.midi(0xB0, 7, 20);
        // The test waits for lastAssignedSource, which the conflict sets, instead of for
        // learningParam to clear.
        await(() -> viewModel.lastAssignedSource.getValue() != null);
        shows("Control ya asignado");
        press("Reasignar");
        List mappings = (List) viewModel.controlMappings.getValue();
        // Reassigning moves the control: one mapping remains, now on GRAND_VOLUME, so the master
        // volume lost it.
        assertEquals(1, mappings.size());
        assertEquals(ControlParam.GRAND_VOLUME, ((Mapping) mappings.get(0)).param);
    }

    @Test
    public void theClearAllDialogDropsEveryMapping() throws InterruptedException {
        press("Ajustes");
        press("Mapear");
        press("Maestro Volumen 100 % Toca para asignar");
        app.midi(0xB0, 7, 10);
        await(() -> viewModel.learningParam.getValue() == null);
        // The panel's clear-all opens a MidiControls confirmation rather than clearing at once.
        press("Borrar todo");
        assertTrue(viewModel.activeDialog.getValue() instanceof MidiControls);
        shows("\u00bfBorrar todas las asignaciones?");
        // The panel's button comes first, then the dialog's confirm.
        press("Borrar todo", 1);
        assertTrue(((List) viewModel.controlMappings.getValue()).isEmpty());
    }

    @Test
    public void theGuidedTourStepsOnAndIsNotShownAgainOnceSkipped() {
        press("Ajustes");
        press("Ver recorrido");
        assertTrue(viewModel.tourProgress.e());
        shows("Bienvenido a Oby Stage", "1 de 10", "Saltar", "Siguiente");
        press("Siguiente");
        // currentIndex counts from 0, so after one Siguiente it is 1 while the screen shows 2 de
        // 10.
        assertEquals(1, viewModel.tourProgress.currentIndex());
        shows("Indicador MIDI", "2 de 10", "Atr\u00e1s");
        press("Saltar");
        assertFalse(viewModel.tourProgress.e());
        // Skipping stores tourDone as true in prefs, which keeps the tour from being offered
        // again.
        assertTrue(viewModel.prefs.getBoolean("tourDone", false));
    }

    @Test
    public void theMainScreenShowsTheToastTheImportOutcomeAndSuspendedAudioWithReanudar() throws Exception {
        NotificationManager notifications = app.activity.get().getSystemService(NotificationManager.class);
        // Access is granted and refreshed before settings open, so the screen is built with access
        // on.
        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        viewModel.refreshDndState();
        press("Ajustes");
        // Access is then withdrawn without a refresh, so Activar meets a system that refuses, and
        // the permission toast follows.
        shadowOf(notifications).setNotificationPolicyAccessGranted(false);
        press("Activar");
        assertEquals("Android requiere permiso de acceso a No molestar.", ShadowToast.getTextOfLatestToast());
        // toastMessage is null again after the toast was shown, so the message appears only once.
        assertNull(viewModel.toastMessage.getValue());

        app.importTones();
        press("Gestionar");
        press("Verificar");
        await(() -> !viewModel.isImporting());
        shows("Verificaci\u00f3n completada: 55 archivos correctos.");

        // Calls the focus listener directly with AUDIOFOCUS_LOSS, Android's code for a lasting
        // focus loss, then waits for the engine to stop.
        viewModel.audioFocusController.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        await(() -> !viewModel.audioEngine.running.get());
        shows("Audio en pausa: toca una tecla o pulsa REANUDAR", "REANUDAR");
        press("REANUDAR");
        await(() -> viewModel.audioEngine.running.get());
        // Once the engine runs again, the pause banner and its REANUDAR button are gone from the
        // screen.
        assertFalse(root.texts().contains("REANUDAR"));
    }
}
