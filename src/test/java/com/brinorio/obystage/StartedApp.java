/*
 * Test helper that builds MainActivity to resumed and blocks until the boot finishes. It then
 * offers polling, tone import and raw MIDI input on the shared view model, and close takes the
 * activity through pause, stop and destroy. All waiting runs the main looper by hand, because
 * under Robolectric the main thread's tasks run only when the test idles the looper.
 */
package com.brinorio.obystage;

import android.os.Looper;

import app.engine.StageViewModel;
import app.library.LibraryTones;
import presets.PresetStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app as a user starts it: MainActivity created, started and resumed, its boot run to the end. */
public final class StartedApp {
    public final ActivityController<MainActivity> activity;
    public final StageViewModel viewModel;

    public StartedApp() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        viewModel = activity.get().controller;
        StartRun.awaitBoot(viewModel);
    }

    /** Runs the main thread's tasks (for up to 10 s) until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round gives 10 ms of looper time, then sleeps 5 ms of real time for other threads.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        // Past the deadline the condition is tested once more, and this assert fails the test
        // instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    /** Imports the generated tones through the library import, as from a chosen folder. */
    public void importTones() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tones");
        LibraryTones.writeAll(folder);
        // Waits for isImporting to clear, so callers see the import finished.
        viewModel.startImport(new PresetStore(folder, 1), "Importando biblioteca");
        await(() -> !viewModel.isImporting());
    }

    /** One packet of MIDI bytes, handed to the receiver as a device's output port hands it on. */
    public void midi(int... bytes) {
        byte[] message = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps the low 8 bits, so 0xB0 (176) becomes -80, the same bit pattern a
            // MIDI port delivers.
            message[i] = (byte) bytes[i];
        }
        // The whole array goes in one call, offset 0 and timestamp 0, as a single packet.
        viewModel.midi.receiver.onSend(message, 0, message.length, 0L);
    }

    public void close() {
        activity.pause().stop().destroy();
    }
}
