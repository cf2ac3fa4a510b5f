/*
 * Composes the stage for the view model, then shows the view model's pending toast, its import
 * outcome and, while audio is suspended, its label with a resume button. Each part is read from
 * the view model on every composition, so the screen follows its current state.
 */
package com.brinorio.obystage

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.ComposeRoot
import app.audio.FocusEvent
import app.engine.StageViewModel
import app.midi.ui.AppScreens

/**
 * The main screen: the stage (header, mixer, panels, dialogs and the guided tour) composed for the
 * view model, and under it what the view model leaves for the user: the toast message (shown once,
 * then cleared), the last import or verification outcome, and while audio is suspended its label
 * with REANUDAR. The root the activity composes under provides what the screens read from it (the
 * context the result launchers register with, density, window size, colour scheme and selection
 * colours); [activity] is that root's activity.
 */
fun MainScreen(controller: StageViewModel, activity: ComponentActivity) {
    val composer = ComposeRoot.current()
    AppScreens.stageScreen(controller, composer, 0)
    val toast = controller.toastMessage.value as String?
    n0.p_2.e({ _: Any?, _: Any? ->
        if (toast != null) {
            Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show()
            // Clearing the message once shown means the next read finds null, so the same toast is
            // not shown again.
            controller.toastMessage.value = null
        }
        Unit
    }, toast, composer)
    val importOutcome = controller.importError.value as String?
    composer.a0(if (importOutcome != null) 1 else 0)
    if (importOutcome != null) AppScreens.caption(importOutcome, composer, 0)
    composer.p(false)
    val suspended = controller.audioSuspended.value as Boolean
    composer.a0(if (suspended) 1 else 0)
    if (suspended) {
        AppScreens.caption(controller.audioReadyLabel.value as String, composer, 0)
        // What a played key does while audio is suspended (MidiParser): through the focus gate
        // while it is active, else a plain start.
        AppScreens.textButton("REANUDAR", {
            val gate = controller.playbackState
            // Through the gate, USER_PLAY sets RUNNING, clears a_3 and returns [START] for
            // handleAudioActions, so a second press takes the startAudio path.
            if (gate.a_3) controller.handleAudioActions(gate.startAndWait(FocusEvent.USER_PLAY))
            else controller.startAudio()
            Unit
        }, composer, 6)
    }
    composer.p(false)
}
