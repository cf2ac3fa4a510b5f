/*
 * Playback's states as one enum; declaration order fixes each constant's ordinal value.
 */
package app.audio;

/**
 * The three STOPPED states are distinct values for why playback ended.
 */
public enum PlaybackState {
    IDLE,
    RUNNING,
    DUCKED,
    PAUSED_TRANSIENT,
    STOPPED_PERMANENT,
    STOPPED_NOISY,
    STOPPED_LIFECYCLE;

    PlaybackState() {
    }
}
