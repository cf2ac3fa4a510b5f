package com.brinorio.obystage;

import android.app.Application;

import app.engine.StageViewModel;

/**
 * Nothing here assigns controller; other code sets and reads the field directly.
 */
public final class ObyApp extends Application {
	public StageViewModel controller;
}
