package com.brinorio.obystage;

import android.app.Application;

import engine.PlayerViewModel;

/**
 * Nothing here assigns component; other code sets and reads the field directly.
 */
public final class ObyApp extends Application {
	public PlayerViewModel component;
}
