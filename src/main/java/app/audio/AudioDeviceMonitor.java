/*
 * Relays output device changes to an AudioFocusController: every addition or removal makes it
 * refresh its output name, and a removal that includes a wired headphone, wired headset, Bluetooth
 * A2DP or USB headset device also sends BECOMING_NOISY to the controller's listener.
 */
package app.audio;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public final class AudioDeviceMonitor extends AudioDeviceCallback {
    public final AudioFocusController engine;

    public AudioDeviceMonitor(AudioFocusController engine) {
        this.engine = engine;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        this.engine.updateOutputName();
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        AudioFocusController controller = this.engine;
        controller.updateOutputName();
        if (removedDevices != null) {
            for (AudioDeviceInfo device : removedDevices) {
                // The return stops at the first match, so removing several such devices at once
                // still sends one event, and a null array sends none.
                if (device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET
                        || device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || device.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) {
                    controller.listener.invoke(FocusEvent.BECOMING_NOISY);
                    return;
                }
            }
        }
    }
}
