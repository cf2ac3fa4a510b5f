/*
 * Prints, rather than asserts, what one run of MainActivity shows. The activity is taken to
 * resumed and the boot is awaited; then the composed main-screen texts are printed, and after
 * pause and stop the session summary file is printed as written. awaitBoot is shared with
 * StartedApp, so its exit condition decides when every test begins.
 */
package com.brinorio.obystage;

import android.os.Looper;

import androidx.activity.compose.ComposeRoot;

import app.engine.StageViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command, not a test (surefire's default includes leave it out): MainActivity
 * through create, start and resume, the boot to its end, the main screen's texts, then pause and
 * stop and the session summary they write.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    @Test
    public void run() throws Exception {
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        StageViewModel viewModel = activity.get().controller;
        awaitBoot(viewModel);
        ComposeRoot root = ComposeRoot.of(activity.get());
        root.compose();
        System.out.println("== Pantalla principal");
        for (String text : root.texts()) {
            System.out.println(text);
        }
        // The summary is read only after pause and stop, which write it.
        activity.pause().stop();
        System.out.println("== files/session-summary.txt");
        File summary = new File(activity.get().getFilesDir(), "session-summary.txt");
        System.out.print(new String(Files.readAllBytes(summary.toPath()), StandardCharsets.UTF_8));
    }

    /** Runs the main thread's tasks until the boot thread's end (or its failure) and the update check have run. */
    public static void awaitBoot(StageViewModel viewModel) throws InterruptedException {
        // The 60 s deadline ends the loop without failing; if the boot hangs, later steps fail
        // instead.
        long deadline = System.currentTimeMillis() + 60000;
        // Loops while analysis is on and no error is set, or while updateGate.a_3 holds; an error
        // ends the first part, so a failed boot does not wait the full minute.
        while (((Boolean) viewModel.libraryAnalyzing.getValue() && viewModel.errorMessage.getValue() == null
                || viewModel.updateGate.a_3) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more simulated second of main-looper time lets tasks the boot posted with a delay
        // run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
