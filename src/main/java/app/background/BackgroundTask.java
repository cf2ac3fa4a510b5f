/*
 * Packs many unrelated background jobs into one Runnable. The kind field picks the branch in run,
 * and three untyped slots carry that branch's inputs, each cast back to the type the branch
 * expects. The branches cover cancelling unfinished work by name, starting a floating action mode,
 * finishing a preset load on the stage view model, and resolving a MIDI learn. Others report an
 * import result, count a sample load, run a guarded producer, finish a work item and notify
 * listeners, forward a start result, and load the emoji font. Callers must pair each kind with
 * matching slot types, because a mismatch shows up only as a ClassCastException inside run.
 */
package app.background;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.view.ActionMode;

import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.work.impl.WorkDatabase;

import app.audio.FocusEvent;
import app.audio.SampleLibrary;
import app.audio.SampleLoader;
import app.catalog.CatalogItem;
import app.catalog.InstallState;
import engine.DeferredAction;
import app.engine.MidiConflict;
import app.engine.StageViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import library.LibraryImportResult;
import app.library.VerifyResult;
import app.midi.ControlId;
import app.midi.Mapping;
import app.patch.Patch;
import presets.model.Preset;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundTask implements Runnable {
    /**
     * Read only by the switch in run: kinds 0 to 9 each have their own branch, and any other value
     * falls through to the emoji font branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public BackgroundTask(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * This constructor swaps the order: the String goes to secondary and the second argument to
     * tertiary, which is where cases 0 and 4 read them.
     */
    public BackgroundTask(Object primary, Object tertiary, String secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.tertiary = tertiary;
        this.secondary = secondary;
    }

    /**
     * Always kind 7. The producer is stored as f6.l_2 and cast back to Function0 when run.
     */
    public BackgroundTask(AtomicBoolean atomicBoolean, e3.i_2 callback, Function0 function0) {
        this.kind = 7;
        this.primary = atomicBoolean;
        this.secondary = callback;
        this.tertiary = (f6.l_2) function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Used only as the index of the cancel loop in case 0.
        int i = 0;
        switch (kind) {
            case 0: {
                WorkDatabase workDatabase = (WorkDatabase) this.primary;
                String name = (String) this.secondary;
                r4.q_2 workManagerInstance = (r4.q_2) this.tertiary;
                z4.t_2 dao = workDatabase.t();
                dao.getClass();
                // The work name is bound to the single placeholder, so only ids linked to that
                // name whose state lies outside the listed set come back.
                b4.q_2 query = b4.q_2.a("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)", 1);
                query.q(name, 1);
                WorkDatabase database = dao.a_3;
                database.b();
                Cursor cursor = z4.f_2.R(database, query, false);
                ArrayList ids;
                try {
                    ids = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                    query.b();
                }
                // Every matching id is collected and the cursor closed before cancelling starts,
                // so no query is still open while each cancel runs.
                int size = ids.size();
                while (i < size) {
                    Object id = ids.get(i);
                    i++;
                    WorkCanceller.cancel(workManagerInstance, (String) id);
                }
                break;
            }
            case 1: {
                c0.i_2 actionModeHost = (c0.i_2) this.primary;
                c0.f_2 actionModeItem = (c0.f_2) this.secondary;
                c0.g_2 actionModeCloser = (c0.g_2) this.tertiary;
                // Type 1 is ActionMode.TYPE_FLOATING. A null return means no mode was started, and
                // in that case the closer is closed instead.
                ActionMode mode = actionModeHost.a.startActionMode(new c0.v_2(actionModeItem), 1);
                Intrinsics.areEqual(actionModeHost.h, mode);
                if (mode == null) {
                    actionModeCloser.close();
                    break;
                }
                break;
            }
            case 2: {
                StageViewModel stageViewModel = (StageViewModel) this.primary;
                Handler handler = stageViewModel.mainHandler;
                Preset preset = (Preset) this.secondary;
                Patch patch = (Patch) this.tertiary;
                // Steps run in a fixed order: library status and the preset list first, then the
                // current preset id and name, then savedPatch is set and the modified flag cleared
                // before applyPatch runs. A null preset clears the current id, but patch is
                // dereferenced and must not be null.
                stageViewModel.refreshLibraryStatus();
                ArrayList presets = stageViewModel.programStore.listFiles();
                stageViewModel.presetList.setValue(presets);
                stageViewModel.setCurrentPresetId(preset != null ? preset.id : null);
                stageViewModel.setCurrentPresetName(patch.name);
                stageViewModel.savedPatch = patch;
                stageViewModel.setPresetModified(false);
                stageViewModel.applyPatch(patch);
                stageViewModel.midiSession.collectActiveIds();
                stageViewModel.libraryAnalyzing.setValue(Boolean.FALSE);
                stageViewModel.audioFocusController.startMonitoring();
                stageViewModel.handleAudioActions(stageViewModel.playbackState.onEvent(FocusEvent.APP_RESUME));
                stageViewModel.midi.start();
                // The auto-resume task is created and posted only while the field is still null,
                // so repeated runs do not stack extra delayed posts; it fires 120 ms later.
                if (stageViewModel.autoResumeTask == null) {
                    stageViewModel.autoResumeTask = new androidx.lifecycle.y_2(3, stageViewModel);
                    handler.postDelayed(stageViewModel.autoResumeTask, 120L);
                }
                // Until the tourDone preference is true, a DeferredAction of kind 0 is posted 900
                // ms later, at most once per run. This happens only when some catalog item is
                // ACTIVE, INSTALLED or UPDATE_AVAILABLE, so an empty list posts nothing.
                if (!stageViewModel.prefs.getBoolean("tourDone", false)) {
                    List catalogItems = stageViewModel.getCatalogItems();
                    if (catalogItems == null || !catalogItems.isEmpty()) {
                        Iterator it = catalogItems.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else {
                                InstallState state = ((CatalogItem) it.next()).state;
                                if (state == InstallState.ACTIVE || state == InstallState.INSTALLED || state == InstallState.UPDATE_AVAILABLE) {
                                    handler.postDelayed(new DeferredAction(stageViewModel, 0), 900L);
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
                break;
            }
            case 3: {
                StageViewModel stageViewModel = (StageViewModel) this.primary;
                Mapping mapping = (Mapping) this.secondary;
                ControlId controlId = (ControlId) this.tertiary;
                // Learning mode is cleared in both outcomes. A non-null mapping leads to a
                // conflict dialog instead of an assignment, after recording the control as source
                // and the mapping as target; the dialog carries the control label and the mapped
                // parameter label.
                stageViewModel.learningParam.setValue(null);
                if (mapping != null) {
                    stageViewModel.lastAssignedSource.setValue(controlId);
                    stageViewModel.lastAssignedTarget.setValue(mapping);
                    String label = controlId.getLabel();
                    stageViewModel.setActiveDialog(new MidiConflict(label, mapping.param.label));
                    break;
                } else {
                    stageViewModel.assignControl(controlId);
                    break;
                }
            }
            case 4: {
                StageViewModel stageViewModel = (StageViewModel) this.primary;
                LibraryImportResult result = (LibraryImportResult) this.tertiary;
                String operation = (String) this.secondary;
                // Import state is reset before the message is built, so the busy flag and progress
                // text clear whatever the outcome.
                stageViewModel.importing.setValue(Boolean.FALSE);
                stageViewModel.setImportProgressText(null);
                stageViewModel.refreshLibraryStatus();
                String message;
                // Outcomes are checked in priority order: insufficient space, cancellation, error
                // text, corrupt files, missing files, then the success or partial count. Only the
                // first match is reported, and every outcome, success included, goes out through
                // setImportError.
                if (result.insufficientSpace) {
                    Locale locale = Locale.US;
                    // Byte counts are shown in MiB, rounded to no decimals under Locale.US so the
                    // formatting is fixed. For example, 524288000 required bytes / 1048576 = 500,
                    // giving "500 MB".
                    message = "Espacio insuficiente: hacen falta " + String.format(locale, "%.0f", result.requiredBytes / 1048576.0d) + " MB y hay " + String.format(locale, "%.0f", result.freeBytes / 1048576.0d) + " MB libres.";
                } else {
                    if (result.cancelled) {
                        message = "Importación cancelada. Se conserva lo copiado: puedes reanudarla.";
                    } else {
                        String error = result.error;
                        if (error != null) {
                            message = "No se pudo importar: ".concat(error);
                        } else if (!result.corruptFiles.isEmpty()) {
                            message = b.b_2.k("Importación con ", result.corruptFiles.size(), " archivo(s) de integridad incorrecta.");
                        } else if (result.missingFiles.isEmpty()) {
                            VerifyResult verifyResult = result.state.status;
                            int imported = result.state.imported;
                            // A VALIDA status reports all imported files as verified. Any other
                            // status shows imported against expected; for operation "Copia" with
                            // 40 of 50 this gives "Copia: 40 de 50 archivos.".
                            message = verifyResult == VerifyResult.VALIDA ? operation + " completada: " + imported + " archivos verificados." : operation + ": " + imported + " de " + result.state.expected + " archivos.";
                        } else {
                            message = b.b_2.k("Faltan ", result.missingFiles.size(), " archivo(s) en la carpeta elegida.");
                        }
                    }
                }
                stageViewModel.setImportError(message);
                break;
            }
            case 5: {
                SampleLoader sampleLoader = (SampleLoader) this.primary;
                SampleLibrary sampleLibrary = (SampleLibrary) this.tertiary;
                String key = (String) this.secondary;
                // A non-null load result increments missCount, while a null result or any throw
                // increments errorCount. The key leaves pendingLoads in every case.
                try {
                    (sampleLoader.invoke() != null ? sampleLibrary.missCount : sampleLibrary.errorCount).incrementAndGet();
                } catch (Throwable unused) {
                    sampleLibrary.errorCount.incrementAndGet();
                } finally {
                    sampleLibrary.pendingLoads.remove(key);
                }
                break;
            }
            case 6: {
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.primary;
                e3.i_2 callback = (e3.i_2) this.secondary;
                Function0 function0 = (Function0) this.tertiary;
                // When the flag is already set, the producer is not called and the callback hears
                // nothing. A throw from callback.a itself also lands in callback.b, since both
                // calls share the try.
                if (!atomicBoolean.get()) {
                    try {
                        callback.a(function0.invoke());
                        break;
                    } catch (Throwable error) {
                        callback.b(error);
                        break;
                    }
                }
                break;
            }
            case 7: {
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.primary;
                e3.i_2 callback = (e3.i_2) this.secondary;
                f6.l_2 producer = (f6.l_2) this.tertiary;
                // Same flow as case 6; only the stored type of the producer differs.
                if (!atomicBoolean.get()) {
                    try {
                        callback.a(((Function0) producer).invoke());
                        break;
                    } catch (Throwable error) {
                        callback.b(error);
                        break;
                    }
                }
                break;
            }
            case 8: {
                r4.e_2 processor = (r4.e_2) this.primary;
                e3.l_2 futureHolder = (e3.l_2) this.secondary;
                r4.e0_2 workItem = (r4.e0_2) this.tertiary;
                // Stays true when waiting on the future is interrupted or the future completed
                // with an exception.
                boolean reschedule = true;
                try {
                    reschedule = ((Boolean) futureHolder.e.get()).booleanValue();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                synchronized (processor.k) {
                    z4.j_2 workId = s3.a_2.c(workItem.a_3);
                    String workSpecId = workId.a;
                    // This is a reference check: b runs only when c returns this exact work item,
                    // so nothing is done for a different item under the same id.
                    if (processor.c(workSpecId) == workItem) {
                        processor.b(workSpecId);
                    }
                    q4.u_2.e().a(r4.e_2.l, r4.e_2.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    ArrayList listeners = processor.j;
                    // The size is read once before the loop, and each listener receives the work
                    // id together with the reschedule flag.
                    int size = listeners.size();
                    int index = 0;
                    // Listeners are notified while the processor lock is held.
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((r4.b_2) listener).d(workId, reschedule);
                    }
                }
                break;
            }
            case 9: {
                z4.l_2 startWorkRunnable = (z4.l_2) this.primary;
                r4.j_2 task = (r4.j_2) this.secondary;
                q4.j_2 executionResult = (q4.j_2) this.tertiary;
                ((r4.e_2) startWorkRunnable.a).f(task, executionResult);
                break;
            }
            default: {
                q.a_2 loader = (q.a_2) this.primary;
                s3.a_2 loaderCallback = (s3.a_2) this.secondary;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.tertiary;
                // Any failure, including a missing font provider, is passed to loaderCallback.g
                // and the executor is shut down.
                try {
                    t3.s_2 provider = DefaultEmojiCompatConfig.create((Context) loader.a_3);
                    if (provider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    t3.r_2 emojiFontHolder = (t3.r_2) provider.a;
                    // The executor is stored under the holder's lock d before the load callback is
                    // registered with that same executor.
                    synchronized (emojiFontHolder.d) {
                        emojiFontHolder.f = threadPoolExecutor;
                    }
                    provider.a.a(new t3.l_2(loaderCallback, threadPoolExecutor));
                    break;
                } catch (Throwable error) {
                    loaderCallback.g(error);
                    threadPoolExecutor.shutdown();
                    break;
                }
            }
        }
    }
}
