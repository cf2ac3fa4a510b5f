package com.brinorio.obystage

import androidx.activity.ComponentActivity
import androidx.activity.compose.ComposeRoot
import app.engine.StageViewModel
import app.midi.ui.AppScreens

/**
 * The main screen: the stage (header, mixer, panels, dialogs and the guided tour) composed for the
 * view model. The root the activity composes under provides what the screens read from it (the
 * context the result launchers register with, density, window size, colour scheme and selection
 * colours); [activity] is that root's activity.
 */
fun MainScreen(controller: StageViewModel, activity: ComponentActivity) {
    AppScreens.stageScreen(controller, ComposeRoot.current(), 0)
}
