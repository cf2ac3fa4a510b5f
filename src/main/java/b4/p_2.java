/*
 * Keeps the playback state in b and, alongside it, a flag a_3 that is set when only the user may
 * restart playback; onEvent advances the state on one event and returns the commands for the
 * caller. The record and startAndWait entries lead to the same synchronized onEvent, so all three
 * read and change b and a_3 under one lock.
 */
package b4;

import app.audio.FocusCommand;
import app.audio.FocusEvent;
import app.audio.PlaybackState;

import java.util.Collections;
import java.util.List;

/**
 * The app's small holder {b, a_3}, merged. As the view model's update-check gate, b is the lock and
 * a_3 the busy flag. As its playback state, b is the PlaybackState and a_3 says that playback
 * stopped in a way only the user may resume (focus taken for good, headphones pulled); onEvent
 * (also called record and startAndWait) moves the state on one focus or lifecycle event and returns
 * what the view model must do.
 */
public class p_2 {
    public Object b;
    public boolean a_3;

    /**
     * Always returns a one-element list, holding NONE when the event does not apply to the current
     * state. b must be null or a PlaybackState, or the cast fails. For example, RUNNING then
     * FOCUS_LOSS_TRANSIENT_DUCK gives DUCKED and [DUCK]; a following FOCUS_GAIN gives RUNNING and
     * [UNDUCK].
     */
    public final synchronized List<FocusCommand> onEvent(FocusEvent event) {
        PlaybackState state = (PlaybackState) b;
        // PAUSED_TRANSIENT counts as playing, so a pause, a permanent loss or a noisy event during
        // a transient pause still moves to a stopped state and returns STOP.
        boolean playing = state == PlaybackState.RUNNING || state == PlaybackState.DUCKED
                || state == PlaybackState.PAUSED_TRANSIENT;
        FocusCommand command = FocusCommand.NONE;
        switch (event) {
            case USER_PLAY:
                b = PlaybackState.RUNNING;
                a_3 = false;
                command = FocusCommand.START;
                break;
            case APP_RESUME:
                // Resume restarts by itself only from IDLE or a lifecycle stop; after a permanent
                // focus loss or a noisy stop it keeps the state and returns REQUIRE_USER instead.
                if (state == PlaybackState.IDLE || state == PlaybackState.STOPPED_LIFECYCLE) {
                    b = PlaybackState.RUNNING;
                    command = FocusCommand.START;
                } else if (state == PlaybackState.STOPPED_PERMANENT || state == PlaybackState.STOPPED_NOISY) {
                    a_3 = true;
                    command = FocusCommand.REQUIRE_USER;
                }
                break;
            case APP_PAUSE:
                if (playing) {
                    b = PlaybackState.STOPPED_LIFECYCLE;
                    a_3 = false;
                    command = FocusCommand.STOP;
                }
                break;
            case FOCUS_GAIN:
                if (state == PlaybackState.PAUSED_TRANSIENT) {
                    b = PlaybackState.RUNNING;
                    command = FocusCommand.START;
                } else if (state == PlaybackState.RUNNING || state == PlaybackState.DUCKED) {
                    b = PlaybackState.RUNNING;
                    command = FocusCommand.UNDUCK;
                }
                break;
            // Ducking applies only from RUNNING; a second duck while already DUCKED returns NONE.
            case FOCUS_LOSS_TRANSIENT_DUCK:
                if (state == PlaybackState.RUNNING) {
                    b = PlaybackState.DUCKED;
                    command = FocusCommand.DUCK;
                }
                break;
            case FOCUS_LOSS_TRANSIENT:
                if (state == PlaybackState.RUNNING || state == PlaybackState.DUCKED) {
                    b = PlaybackState.PAUSED_TRANSIENT;
                    a_3 = false;
                    command = FocusCommand.STOP;
                }
                break;
            case FOCUS_LOSS:
                if (playing) {
                    b = PlaybackState.STOPPED_PERMANENT;
                    a_3 = true;
                    command = FocusCommand.STOP;
                }
                break;
            case BECOMING_NOISY:
                if (playing) {
                    b = PlaybackState.STOPPED_NOISY;
                    a_3 = true;
                    command = FocusCommand.STOP;
                }
                break;
        }
        return Collections.singletonList(command);
    }

    public final List<FocusCommand> record(FocusEvent event) {
        return onEvent(event);
    }

    public final List<FocusCommand> startAndWait(FocusEvent event) {
        return onEvent(event);
    }
}
