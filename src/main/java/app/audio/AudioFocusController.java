/*
 * Keeps a best-guess name of the current audio output and passes becoming-noisy broadcasts to the
 * owner's ViewActionHandler. The constructor only looks up the AudioManager. startMonitoring
 * registers the becoming-noisy StateReceiver and the AudioDeviceMonitor, using a main-looper
 * Handler for the monitor, and then calls updateOutputName. updateOutputName rescans the output
 * devices and writes the volatile outputName. The listener, receiver and device-callback objects
 * are each built with this controller as their owner.
 */
package app.audio;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import app.engine.ViewActionHandler;
import app.util.CompatUtils;
import kotlin.text.StringsKt;

/** Tracks the current audio output and forwards becoming-noisy broadcasts to the listener. */
public final class AudioFocusController {
    public final android.content.Context context;
    public final ViewActionHandler listener;
    public final AudioManager audioManager;
    /**
     * Bound to the main Looper, so the device callback registered with it in startMonitoring is
     * delivered on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so a name written by updateOutputName is seen by readers on other threads. It
     * starts at the same default that updateOutputName falls back to.
     */
    public volatile String outputName = "salida del sistema";

    public AudioFocusRequest focusRequest;
    /**
     * startMonitoring sets this before it tries either registration. A second call therefore
     * returns at once, even if both registrations threw.
     */
    public boolean registered;

    public volatile boolean hasFocus;

    public final AudioAttributes attributes = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build();

    public AudioFocusController(android.content.Context context, ViewActionHandler listener) {
        this.context = context;
        this.listener = listener;
        Object service = context.getSystemService(Context.AUDIO_SERVICE);
        // Stays null when the service is missing or has another type. updateOutputName and
        // startMonitoring then skip every AudioManager call, so outputName keeps its default.
        this.audioManager = ((service instanceof AudioManager) ? (AudioManager) service : null);
        this.outputName = "salida del sistema";
    }

    /**
     * Field initializers run before the constructor body. These listener, receiver and callback
     * objects therefore receive this while context and listener are still null.
     */
    public final AudioFocusListener stateListener = new AudioFocusListener(this);

    public final StateReceiver noisyReceiver = new StateReceiver(0, this);

    /**
     * focusListener and receiver alias stateListener and noisyReceiver: the same objects under a
     * second name.
     */
    public final AudioFocusListener focusListener = stateListener;

    public final StateReceiver receiver = noisyReceiver;

    public final AudioDeviceMonitor deviceCallback = new AudioDeviceMonitor(this);

    /** Best-effort user-facing name of the current audio output. */
    public final void updateOutputName() {
        AudioManager audioManager = this.audioManager;
        if (audioManager == null) return;
        AudioDeviceInfo[] devices;
        try {
            devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        } catch (Throwable e) {
            // A failed device query is treated like finding no device, so the name falls back to
            // the default.
            devices = null;
        }
        // Output types in order of preference
        int[] preferredTypes = {
                AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
                AudioDeviceInfo.TYPE_WIRED_HEADSET,
                AudioDeviceInfo.TYPE_USB_HEADSET,
                AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
                AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
        };
        AudioDeviceInfo found = null;
        if (devices != null) {
            // The outer loop walks types by preference, so the first preferred type present wins
            // whatever the device order. With a speaker listed before a Bluetooth A2DP device, the
            // A2DP device is chosen. Devices of unlisted types are never picked.
            for (int type : preferredTypes) {
                for (AudioDeviceInfo device : devices) {
                    if (device.getType() == type) {
                        found = device;
                        break;
                    }
                }
                if (found != null) {
                    break;
                }
            }
        }

        String name = "salida del sistema";
        if (found != null) {
            CharSequence productName = found.getProductName();
            if (productName != null) {
                String text = productName.toString();
                // Only a product name that is neither null nor blank replaces the default.
                if (text != null && !StringsKt.isBlank(text)) {
                    name = text;
                }
            }
        }
        // Always overwrites, so a name found earlier is replaced by the default once no preferred
        // device with a usable product name remains.
        this.outputName = name;
    }

    public final void startMonitoring() {
        if (this.registered) {
            return;
        }
        this.registered = true;
        try {
            CompatUtils.registerReceiver(this.context, this.noisyReceiver,
                    new IntentFilter("android.media.AUDIO_BECOMING_NOISY"), Context.RECEIVER_NOT_EXPORTED);
        } catch (Throwable e) {
            // registration failures are ignored
        }
        try {
            AudioManager audioManager = this.audioManager;
            if (audioManager != null) {
                audioManager.registerAudioDeviceCallback(this.deviceCallback, this.handler);
            }
        } catch (Throwable e) {
            // registration failures are ignored
        }
        // Runs even when both registrations failed, giving outputName a value from the current
        // device list.
        this.updateOutputName();
    }

}
