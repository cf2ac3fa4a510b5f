/*
 * Drives MainActivity's lifecycle under Robolectric and checks the StageViewModel it exposes. The
 * first test shows one boot per process, with the view model owned by ObyApp and reused by a
 * recreated activity. The second checks what pause, stop, start and resume do to audio, foreground
 * state, the session summary and a pending update. The third makes the boot fail through a stored
 * preference.
 */
package com.brinorio.obystage;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.WindowManager;

import app.engine.StageViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import presets.UpdateStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: the start, the boot and the lifecycle, from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void theStartBootsOnceAndARecreatedActivityKeepsTheViewModel() throws Exception {
        StartedApp app = new StartedApp();
        StageViewModel viewModel = app.viewModel;
        // The view model is the application's controller, which is why an activity built after the
        // first one is destroyed gets the same instance.
        assertSame(viewModel, ((ObyApp) RuntimeEnvironment.getApplication()).controller);
        assertTrue(viewModel.ready);
        assertFalse((Boolean) viewModel.libraryAnalyzing.getValue());
        assertEquals("default", viewModel.currentPresetId.getValue());
        assertEquals("Audio: activo", viewModel.audioStatus.getValue());
        assertTrue(viewModel.audioEngine.running.get());
        app.close();
        // This second activity is built and torn down directly, not through StartedApp, so no
        // second awaitBoot runs.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        assertSame(viewModel, again.get().controller);
        again.pause().stop().destroy();
    }

    @Test
    public void pauseWritesTheSummaryStopStopsTheAudioAndResumeReportsThePendingUpdate() throws Exception {
        StartedApp app = new StartedApp();
        StageViewModel viewModel = app.viewModel;
        int flags = app.activity.get().getWindow().getAttributes().flags;
        // The activity keeps the screen on through its window flags while it is shown.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue((Boolean) viewModel.inForeground.getValue());
        app.activity.pause().stop();
        String summary = new String(Files.readAllBytes(
                new File(app.activity.get().getFilesDir(), "session-summary.txt").toPath()), StandardCharsets.UTF_8);
        // Each summary line is matched with its trailing newline, so a longer value starting with
        // the same text cannot pass.
        assertTrue(summary, summary.contains("programa=Default\n"));
        assertTrue(summary, summary.contains("midi=MIDI: no disponible en este dispositivo\n"));
        assertTrue(summary, summary.contains("packs=ninguno\n"));
        assertFalse(viewModel.audioEngine.running.get());
        assertFalse((Boolean) viewModel.inForeground.getValue());
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        // Marks the installed version code as pending; the next resume reports INSTALLED and
        // resets the key to 0.
        viewModel.prefs.edit().putInt("pendingUpdateVersion", (int) info.getLongVersionCode()).apply();
        app.activity.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // The idle lets the work posted by resume run before updateState is read.
        assertEquals(UpdateStatus.INSTALLED, viewModel.updateState.getValue());
        assertEquals(0, viewModel.prefs.getInt("pendingUpdateVersion", 0));
        assertTrue(viewModel.audioEngine.running.get());
        app.close();
    }

    @Test
    public void aFailedBootShowsItsErrorAndTheResumeLeavesTheAudioAlone() throws Exception {
        // commit writes the preference synchronously, so it is stored before the activity boots;
        // an activeInstrument of 7 makes this boot end with an error.
        RuntimeEnvironment.getApplication().getSharedPreferences("obystage", 0).edit()
                .putInt("activeInstrument", 7).commit();
        StartedApp app = new StartedApp();
        StageViewModel viewModel = app.viewModel;
        assertNotNull(viewModel.errorMessage.getValue());
        assertFalse((Boolean) viewModel.libraryAnalyzing.getValue());
        // After a failed boot, a pause and resume leave the engine stopped instead of starting
        // audio.
        app.activity.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewModel.audioEngine.running.get());
        app.close();
    }
}
