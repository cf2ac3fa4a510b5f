/*
 * Maps AudioManager focus changes onto FocusEvent values for the controller's listener while
 * keeping the controller's hasFocus flag current.
 */
package app.audio;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusController engine;

    public AudioFocusListener(AudioFocusController engine) {
        this.engine = engine;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        AudioFocusController controller = this.engine;
        // Ducking sends its event but leaves hasFocus unchanged; any code not tested here, such as
        // a transient gain, sends nothing and changes nothing.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            controller.listener.invoke(FocusEvent.FOCUS_LOSS_TRANSIENT_DUCK);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            // hasFocus is set before the listener runs, so the listener already sees the new
            // value.
            controller.hasFocus = false;
            controller.listener.invoke(FocusEvent.FOCUS_LOSS_TRANSIENT);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            controller.hasFocus = false;
            controller.listener.invoke(FocusEvent.FOCUS_LOSS);
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            controller.hasFocus = true;
            controller.listener.invoke(FocusEvent.FOCUS_GAIN);
        }
    }
}
