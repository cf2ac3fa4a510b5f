/*
 * Single BroadcastReceiver class whose kind, fixed at construction, decides how an intent is
 * handled. Kind 0 treats owner as an AudioFocusController and turns the becoming-noisy broadcast
 * into a BECOMING_NOISY event for its listener. Any other kind casts owner to x4.a_2. The
 * tracker's g field then picks one of three pairs of actions, and each action in a pair calls b
 * with TRUE or FALSE.
 */
package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class StateReceiver extends BroadcastReceiver {
    // 0: becoming-noisy receiver of an AudioFocusController; otherwise forwards to the owner's tracker kind
    public final int kind;
    /**
     * Untyped, so its runtime type must match kind or onReceive throws ClassCastException.
     */
    public final Object owner;

    public StateReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // A null intent or null action reaches the plain return and produces no event.
                String string = intent != null ? intent.getAction() : null;
                if ("android.media.AUDIO_BECOMING_NOISY".equals(string)) {
                    // After the log line, the event goes straight to the owning controller's
                    // listener.
                    Log.i("ObyStageFocus", "ACTION_AUDIO_BECOMING_NOISY");
                    ((AudioFocusController) this.owner).listener.invoke(FocusEvent.BECOMING_NOISY);
                    return;
                }
                return;
            default:
                // A second switch on the tracker's g selects which action pair applies; kind
                // itself only separates 0 from every other value.
                x4.a_2 tracker = (x4.a_2) this.owner;
                switch (tracker.g) {
                    case 0:
                        // A null action is skipped without calling b. Otherwise the "Received"
                        // message goes to q4.u_2.e().a before matching, so an action that matches
                        // no case still produces it.
                        String action = intent.getAction();
                        if (action == null) {
                            break;
                        } else {
                            q4.u_2.e().a(x4.b_2.a, "Received ".concat(action));
                            switch (action) {
                                // Connected and charging both pass TRUE, while disconnected and
                                // discharging both pass FALSE. Any other action leaves b uncalled.
                                case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                    tracker.b(Boolean.FALSE);
                                    break;
                                case "android.os.action.DISCHARGING":
                                    tracker.b(Boolean.FALSE);
                                    break;
                                case "android.os.action.CHARGING":
                                    tracker.b(Boolean.TRUE);
                                    break;
                                case "android.intent.action.ACTION_POWER_CONNECTED":
                                    tracker.b(Boolean.TRUE);
                                    break;
                                default:
                                    break;
                            }
                        }
                        break;
                    case 1:
                        String action2 = intent.getAction();
                        if (action2 == null) {
                            break;
                        } else {
                            q4.u_2.e().a(x4.c_2.a, "Received ".concat(action2));
                            // The hashCode switch narrows the candidates, and the equals check
                            // stops another action with a colliding hash from matching.
                            // BATTERY_OKAY passes TRUE and BATTERY_LOW passes FALSE.
                            switch (action2.hashCode()) {
                                case -1980154005:
                                    if (!action2.equals("android.intent.action.BATTERY_OKAY")) {
                                        break;
                                    } else {
                                        tracker.b(Boolean.TRUE);
                                        break;
                                    }
                                case 490310653:
                                    if (!action2.equals("android.intent.action.BATTERY_LOW")) {
                                        break;
                                    } else {
                                        tracker.b(Boolean.FALSE);
                                        break;
                                    }
                            }
                        }
                        break;
                    // Every g other than 0 and 1 ends here. The same hash-then-equals match maps
                    // DEVICE_STORAGE_LOW to FALSE and DEVICE_STORAGE_OK to TRUE.
                    default:
                        String action3 = intent.getAction();
                        if (action3 == null) {
                            break;
                        } else {
                            q4.u_2.e().a(x4.i_2.a, "Received ".concat(action3));
                            switch (action3.hashCode()) {
                                case -1181163412:
                                    if (!action3.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                        break;
                                    } else {
                                        tracker.b(Boolean.FALSE);
                                        break;
                                    }
                                case -730838620:
                                    if (!action3.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                        break;
                                    } else {
                                        tracker.b(Boolean.TRUE);
                                        break;
                                    }
                            }
                        }
                }
        }
    }
}
