package com.brinorio.obystage;

import android.os.Looper;

import app.engine.StageViewModel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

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
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    public void close() {
        activity.pause().stop().destroy();
    }
}
