/*
 * Drives p_2 through sequences of FocusEvent values and checks, after each one, the single
 * FocusCommand returned and the PlaybackState left in b. The three tests separate what focus and
 * lifecycle events may restart on their own from what needs a user play.
 */
package b4;

import static app.audio.FocusCommand.DUCK;
import static app.audio.FocusCommand.NONE;
import static app.audio.FocusCommand.REQUIRE_USER;
import static app.audio.FocusCommand.START;
import static app.audio.FocusCommand.STOP;
import static app.audio.FocusCommand.UNDUCK;
import static app.audio.FocusEvent.APP_PAUSE;
import static app.audio.FocusEvent.APP_RESUME;
import static app.audio.FocusEvent.BECOMING_NOISY;
import static app.audio.FocusEvent.FOCUS_GAIN;
import static app.audio.FocusEvent.FOCUS_LOSS;
import static app.audio.FocusEvent.FOCUS_LOSS_TRANSIENT;
import static app.audio.FocusEvent.FOCUS_LOSS_TRANSIENT_DUCK;
import static app.audio.FocusEvent.USER_PLAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.audio.FocusCommand;
import app.audio.FocusEvent;
import app.audio.PlaybackState;

import org.junit.Test;

/** The playback state as the view model holds it (b = PlaybackState.IDLE at first). */
public class PlaybackStateTableTest {
    private final p_2 state = new p_2();

    {
        // JUnit creates a new instance per test, so each test starts from IDLE on a fresh p_2.
        state.b = PlaybackState.IDLE;
    }

    /**
     * onEvent must return exactly one command; the failure message names the event and the state
     * it arrived in.
     */
    private void step(FocusEvent event, FocusCommand command, PlaybackState next) {
        assertEquals(event + " in " + state.b, java.util.Collections.singletonList(command), state.onEvent(event));
        assertEquals(next, state.b);
    }

    @Test
    public void resumeStartsAndDuckingAndTransientLossComeBackWithFocus() {
        step(APP_RESUME, START, PlaybackState.RUNNING);
        // A second resume while running yields NONE, not a second START.
        step(APP_RESUME, NONE, PlaybackState.RUNNING);
        step(FOCUS_LOSS_TRANSIENT_DUCK, DUCK, PlaybackState.DUCKED);
        step(FOCUS_GAIN, UNDUCK, PlaybackState.RUNNING);
        step(FOCUS_LOSS_TRANSIENT, STOP, PlaybackState.PAUSED_TRANSIENT);
        assertFalse(state.a_3);
        // A duck request while paused by a transient loss changes nothing, and the later gain
        // restarts playback.
        step(FOCUS_LOSS_TRANSIENT_DUCK, NONE, PlaybackState.PAUSED_TRANSIENT);
        step(FOCUS_GAIN, START, PlaybackState.RUNNING);
    }

    @Test
    public void lossAndNoisyStopUntilTheUserPlays() {
        step(APP_RESUME, START, PlaybackState.RUNNING);
        step(FOCUS_LOSS, STOP, PlaybackState.STOPPED_PERMANENT);
        assertTrue(state.a_3);
        // After a permanent loss, neither focus gain nor an app pause and resume restarts
        // playback, and resume answers REQUIRE_USER. The test checks that a_3 is true here and
        // false again once the user plays.
        step(FOCUS_GAIN, NONE, PlaybackState.STOPPED_PERMANENT);
        step(APP_PAUSE, NONE, PlaybackState.STOPPED_PERMANENT);
        step(APP_RESUME, REQUIRE_USER, PlaybackState.STOPPED_PERMANENT);
        assertEquals(java.util.Collections.singletonList(START), state.startAndWait(USER_PLAY));
        assertFalse(state.a_3);
        step(BECOMING_NOISY, STOP, PlaybackState.STOPPED_NOISY);
        step(BECOMING_NOISY, NONE, PlaybackState.STOPPED_NOISY);
        step(APP_RESUME, REQUIRE_USER, PlaybackState.STOPPED_NOISY);
        step(USER_PLAY, START, PlaybackState.RUNNING);
    }

    @Test
    public void pauseStopsAndResumeRestartsWithoutTheUser() {
        step(APP_PAUSE, NONE, PlaybackState.IDLE);
        step(APP_RESUME, START, PlaybackState.RUNNING);
        step(FOCUS_LOSS_TRANSIENT_DUCK, DUCK, PlaybackState.DUCKED);
        // record with APP_PAUSE while ducked stops playback into STOPPED_LIFECYCLE. From there a
        // noisy event is ignored, and resume restarts without the user.
        assertEquals(java.util.Collections.singletonList(STOP), state.record(APP_PAUSE));
        assertEquals(PlaybackState.STOPPED_LIFECYCLE, state.b);
        assertFalse(state.a_3);
        step(BECOMING_NOISY, NONE, PlaybackState.STOPPED_LIFECYCLE);
        step(APP_RESUME, START, PlaybackState.RUNNING);
    }
}
