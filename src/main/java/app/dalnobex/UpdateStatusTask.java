/*
 * Carries one of three deferred actions, chosen by kind: relaying a code and value to a
 * ParamController's listener, delivering a failed IntentSender request to an
 * ActivityResultRegistry as a cancelled result, or turning an installed version read-back into a
 * status message and state on a StageViewModel. The four-argument constructor takes kind
 * explicitly; the three-argument one always sets kind 2.
 */
package app.dalnobex;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;
import presets.UpdateStatus;

import app.engine.StageViewModel;

public final class UpdateStatusTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final Object payload;

    /**
     * The first argument goes into index, not kind, so callers pass the code first.
     */
    public UpdateStatusTask(int index, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    /**
     * The target version is stored in index.
     */
    public UpdateStatusTask(StageViewModel viewModel, Integer version, int targetVersion) {
        this.kind = 2;
        this.target = viewModel;
        this.payload = version;
        this.index = targetVersion;
    }

    @Override
    public final void run() {
        // kind selects which of the three tasks this instance carries out
        switch (this.kind) {
            case 0:
                ((ProfileInstallerListener) ((ParamController) this.target).listener).reportResult(this.index, this.payload);
                return;
            case 1: {
                ActivityResultRegistry registry = (ActivityResultRegistry) this.target;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) this.payload;
                Intent intent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
                // Result code 0 is Activity.RESULT_CANCELED; the action and extra names are the
                // ones StartIntentSenderForResult uses to carry the send exception.
                registry.dispatchResult(this.index, 0, intent);
                return;
            }
            default: {
                StageViewModel viewModel = (StageViewModel) this.target;
                Integer version = (Integer) this.payload;
                int targetVersion = this.index;
                // With target 12: version 12 or higher reports success, 11 reports a failed or
                // cancelled install, and null reports an unknown state.
                viewModel.setUpdateStatus(version == null
                        ? "Instalaci\u00f3n en estado desconocido: no se pudo leer la versi\u00f3n instalada."
                        : version.intValue() >= targetVersion ? "Actualizaci\u00f3n instalada correctamente (v" + version + ")."
                        : "La instalaci\u00f3n no se complet\u00f3 o se cancel\u00f3. Puedes reintentarlo.");
                UpdateStatus status = version != null && version.intValue() >= targetVersion
                        ? UpdateStatus.INSTALLED
                        : UpdateStatus.FAILED;
                viewModel.updateState.setValue(status);
                // The update found is cleared only on success, so a failed install keeps it for a
                // retry.
                if (version != null && version.intValue() >= targetVersion) {
                    viewModel.updateInfo.setValue(null);
                }
                // The pending marker is removed in every outcome, including the unknown one.
                viewModel.prefs.edit().remove("pendingUpdateVersion").apply();
                return;
            }
        }
    }
}
