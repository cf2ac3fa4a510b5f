/*
 * Enumerates focus, noisy-output, app lifecycle and user-play events; StateReceiver emits
 * BECOMING_NOISY.
 */
package app.audio;

public enum FocusEvent {
    FOCUS_GAIN,
    FOCUS_LOSS,
    FOCUS_LOSS_TRANSIENT,
    FOCUS_LOSS_TRANSIENT_DUCK,
    BECOMING_NOISY,
    APP_RESUME,
    APP_PAUSE,
    USER_PLAY
}
