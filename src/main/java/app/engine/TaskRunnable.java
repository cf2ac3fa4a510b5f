/*
 * Finishes background work, with kind choosing one of two jobs and the four Object fields recast
 * to fit that job. Kind 0 closes out an update download: a downloaded APK is either deleted
 * because the user cancelled, or handed to the Android package installer through a FileProvider
 * URI. A failed download instead deletes the partial file and reports FAILED or CANCELLED. Each of
 * these paths ends by clearing the updateGate flag that ViewModelTask kind 22 sets, so another
 * download can start. Any other kind runs a list of Executables in order against a WorkerContext,
 * then passes the list to WorkFinalizer.
 */
package app.engine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.work.impl.WorkDatabase;

import presets.UpdateInfo;
import presets.UpdateStatus;
import kotlin.Result.Failure;
import app.result.ResultBox;
import kotlin.Unit;
import app.work.Executable;
import app.work.ResultUtils;
import app.work.WorkFinalizer;
import app.work.WorkScheduler;
import app.work.WorkerContext;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object result;
    public final Object viewModel;
    public final Object info;
    public final Object file;

    /**
     * Field roles depend on kind. For kind 0: result is a File or a Failure, viewModel is a
     * StageViewModel, info is the UpdateInfo, and file is the path to remove on failure.
     */
    public TaskRunnable(Object result, Object viewModel, Object info, Object file, int kind) {
        this.kind = kind;
        this.result = result;
        this.viewModel = viewModel;
        this.info = info;
        this.file = file;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // For kind 0, result is either the downloaded File or a Failure wrapper; the branch below
        // is chosen by testing for Failure.
        switch (this.kind) {
            case 0:
                Object downloaded = this.result;
                StageViewModel playerViewModel = (StageViewModel) this.viewModel;
                UpdateInfo updateInfo = (UpdateInfo) this.info;
                File file = (File) this.file;
                if (!(downloaded instanceof Failure)) {
                    File apk = (File) downloaded;
                    // updateCancelled is set by ViewModelTask kind 21 during DOWNLOADING or
                    // VERIFYING, so a cancel that arrives while the file is still downloading is
                    // honoured here once it completes.
                    if (playerViewModel.updateCancelled) {
                        try {
                            // A delete error is wrapped and dropped, so the UI still moves to
                            // CANCELLED even if the file stays on disk.
                            apk.delete();
                        } catch (Throwable th) {
                            ResultUtils.failure(th);
                        }
                        playerViewModel.updateState.setValue(UpdateStatus.CANCELLED);
                        playerViewModel.setUpdateStatus("Descarga cancelada. Puedes reintentarlo.");
                        // The gate flag a_3 is read and written only while holding gate.b, the
                        // same lock kind 22 uses to test and set it.
                        b4.p_2 gate = playerViewModel.updateGate;
                        synchronized (gate.b) {
                            gate.a_3 = false;
                        }
                    } else {
                        // PREPARING_INSTALL is replaced by AWAITING_INSTALL_CONFIRMATION before
                        // any observer on this thread can act on it; the installer outcome is not
                        // awaited.
                        playerViewModel.updateState.setValue(UpdateStatus.PREPARING_INSTALL);
                        Context context = playerViewModel.context;
                        // Clears updateResult, which kind 22 set to 0 when the download started.
                        playerViewModel.updateResult.setValue(null);
                        playerViewModel.updateState.setValue(UpdateStatus.AWAITING_INSTALL_CONFIRMATION);
                        playerViewModel.setUpdateStatus("Verificada " + updateInfo.versionName + ". Confirma la instalación en Android.");
                        Object launchResult;
                        try {
                            // The authority is the package name plus ".updates". If no
                            // FileProvider entry matches it or covers the file's path, this call
                            // throws, and the catch reports FAILED.
                            Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".updates", apk);
                            // The pending version code is written before the installer opens, so
                            // it is already stored whether or not startActivity succeeds.
                            playerViewModel.prefs.edit().putInt("pendingUpdateVersion", updateInfo.versionCode).apply();
                            final Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            context.startActivity(intent);
                            launchResult = Unit.INSTANCE;
                        } catch (Throwable th2) {
                            launchResult = ResultUtils.failure(th2);
                        }
                        // launchResult holds either Unit or a failure; only a failure produces an
                        // exception here and the FAILED state.
                        final Throwable exceptionOrNull = ResultBox.exceptionOrNull(launchResult);
                        if (exceptionOrNull != null) {
                            playerViewModel.updateState.setValue(UpdateStatus.FAILED);
                            playerViewModel.setUpdateStatus("No se pudo abrir el instalador: " + exceptionOrNull.getMessage());
                        }
                        // The gate is released whether or not the installer opened.
                        b4.p_2 gate = playerViewModel.updateGate;
                        synchronized (gate.b) {
                            gate.a_3 = false;
                        }
                    }
                }
                // Handles a failed download; a successful download has already been fully handled
                // in the branch above.
                final Throwable exceptionOrNull2 = ResultBox.exceptionOrNull(downloaded);
                if (exceptionOrNull2 != null) {
                    playerViewModel.updateResult.setValue(null);
                    try {
                        // file is the partial download path. It is removed so a retry starts
                        // fresh, and any delete error is swallowed.
                        file.delete();
                    } catch (Throwable th3) {
                        ResultUtils.failure(th3);
                    }
                    // Both a user cancel and a CancellationException count as CANCELLED; any other
                    // exception becomes FAILED, and its message is shown.
                    if (!playerViewModel.updateCancelled && !(exceptionOrNull2 instanceof CancellationException)) {
                        playerViewModel.updateState.setValue(UpdateStatus.FAILED);
                        playerViewModel.setUpdateStatus("Actualización fallida: " + exceptionOrNull2.getMessage());
                    } else {
                        playerViewModel.updateState.setValue(UpdateStatus.CANCELLED);
                        playerViewModel.setUpdateStatus("Descarga cancelada. Puedes reintentarlo.");
                    }
                    b4.p_2 gate = playerViewModel.updateGate;
                    synchronized (gate.b) {
                        gate.a_3 = false;
                    }
                    return;
                }
                return;
            default:
                // Default kind: result is a List of Executable, viewModel a WorkerContext, info a
                // WorkScheduler and file a WorkDatabase.
                List list = (List) this.result;
                WorkerContext workerContext = (WorkerContext) this.viewModel;
                WorkScheduler workScheduler = (WorkScheduler) this.info;
                WorkDatabase workDatabase = (WorkDatabase) this.file;
                // Runs each Executable one after another on this thread. If one throws, the rest
                // and the finish call below are skipped.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((Executable) it.next()).execute(workerContext.context);
                }
                // Called only after every Executable has run, with the same list that was
                // executed.
                WorkFinalizer.finish(workScheduler, workDatabase, list);
                return;
        }
    }
}
