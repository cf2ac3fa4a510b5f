/*
 * Each instance carries a kind and two untyped values; run switches on kind, casts first and
 * second to what that kind expects, then updates StageViewModel state or hands work to the engine.
 * Kinds 3, 5 and 6 publish the outcome of background work to the view model's states, kind 4
 * passes an audio-focus event through playbackState, and kind 8 runs the engine's render loop.
 */
package b;

import android.media.AudioTrack;
import android.util.Log;

import app.audio.FocusEvent;
import app.audio.StageEngine;
import app.engine.StageViewModel;
import app.library.VerifyReport;
import kotlin.Result;
import presets.UpdateInfo;
import presets.UpdateState;
import presets.UpdateStatus;

/**
 * The app's small runnables, merged into one class and chosen by kind. The same class is also
 * named EventRunnable (kind 4), CallbackRunnable (kinds 3 and 5) and ResultRunnable (kind 6).
 * Kind 8 is the body of the "obystage-audio" render thread.
 */
public class n_2 implements Runnable {
    /**
     * Picks the branch in run; a kind paired with the wrong payload types fails with
     * ClassCastException only when run is called.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public n_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                // The boot (ViewModelTask 3) failed: its error shows in the header and blocks the
                // resume's audio start and MIDI connection; the library is no longer analyzing.
                StageViewModel viewModel = (StageViewModel) this.first;
                Exception error = (Exception) this.second;
                Log.e("ObyStage", "arranque fallido", error);
                String message = error.getMessage();
                // An exception without a message shows its simple class name instead, for example
                // NullPointerException.
                viewModel.errorMessage.setValue(message != null ? message : error.getClass().getSimpleName());
                viewModel.libraryAnalyzing.setValue(Boolean.FALSE);
                return;
            }
            case 4: {
                StageViewModel viewModel = (StageViewModel) this.first;
                // The result of playbackState.onEvent goes straight to handleAudioActions, both on
                // the thread that runs this.
                viewModel.handleAudioActions(viewModel.playbackState.onEvent((FocusEvent) this.second));
                return;
            }
            case 5: {
                // End of an update check (ViewModelTask 1): first is the UpdateInfo read or a
                // Failure, second the view model. A newer versionCode than the app's is offered.
                StageViewModel viewModel = (StageViewModel) this.second;
                if (this.first instanceof Result.Failure) {
                    viewModel.updateState.setValue(UpdateStatus.IDLE);
                    viewModel.setUpdateStatus("No se pudo comprobar: " + ((Result.Failure) this.first).exception.getMessage());
                } else {
                    UpdateInfo info = (UpdateInfo) this.first;
                    // Strictly greater: a versionCode of 42 against an app at 41 is offered, while
                    // 41 against 41 is not.
                    boolean available = info.versionCode > viewModel.appVersionCode;
                    viewModel.updateInfo.setValue(new UpdateState(available, info));
                    viewModel.updateState.setValue(available ? UpdateStatus.AVAILABLE : UpdateStatus.IDLE);
                    viewModel.setUpdateStatus(available ? "Versi\u00f3n " + info.versionName + " disponible."
                            : "Ya tienes la versi\u00f3n m\u00e1s reciente (" + viewModel.getAppVersionName() + ").");
                }
                // Reached by both branches after the state is set; a_3 is written while holding
                // gate.b's monitor.
                b4.p_2 gate = viewModel.updateGate;
                synchronized (gate.b) {
                    gate.a_3 = false;
                }
                return;
            }
            case 6: {
                // End of a verify: the library screen leaves its busy state and shows the result.
                StageViewModel viewModel = (StageViewModel) this.first;
                VerifyReport report = (VerifyReport) this.second;
                // importing is cleared and the progress text removed before the message is chosen,
                // so the busy state ends whatever the report holds.
                viewModel.importing.setValue(Boolean.FALSE);
                viewModel.setImportProgressText(null);
                viewModel.refreshLibraryStatus();
                String message;
                // A cancel outranks mismatches, and mismatches outrank missing files; a cancelled
                // run with 40 of 120 files verified reads "Verificación cancelada: 40 de 120
                // archivos correctos." even if some files mismatched.
                if (viewModel.scanCancelled.get()) {
                    message = "Verificaci\u00f3n cancelada: " + report.verified + " de " + report.total + " archivos correctos.";
                } else if (!report.mismatched.isEmpty()) {
                    message = "Verificaci\u00f3n: " + report.mismatched.size() + " archivo(s) con integridad incorrecta.";
                } else if (!report.missing.isEmpty()) {
                    message = "Verificaci\u00f3n: faltan " + report.missing.size() + " archivo(s).";
                } else {
                    message = "Verificaci\u00f3n completada: " + report.verified + " archivos correctos.";
                }
                // Every outcome, success included, goes through setImportError.
                viewModel.setImportError(message);
                return;
            }
            case 8:
                ((StageEngine) this.first).renderLoop((AudioTrack) this.second);
                return;
            default:
                // Kinds without a case, such as 0 or 7, throw IllegalStateException naming the
                // kind.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
