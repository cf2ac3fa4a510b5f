/*
 * Each kind is one user or startup action on a StageViewModel, and each call to execute runs it on
 * the calling thread. Kinds 0, 1 and 3 do network or disk work and return results through
 * mainHandler posts, so they are meant for a background thread; kinds 3 and 5 schedule kind 0
 * under "catalog-refresh". Kinds 21 and 22 work with TaskRunnable kind 0 through updateCancelled
 * and the updateGate lock to start and cancel one APK download. Every kind returns Unit except
 * kind 2, which returns the application context.
 */
package app.engine;

import android.os.Environment;

import app.actionmode.SwitchTask;
import app.audio.SampleLibrary;
import app.callbacks.CallbackRunnable;
import app.catalog.Catalog;
import app.function.Function0;
import app.library.LibraryImporter;
import app.library.LibraryState;
import app.library.Manifest;
import app.patch.Patch;
import app.background.BackgroundTask;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import presets.DownloadResult;
import presets.model.Preset;
import presets.model.PresetFile;
import presets.PresetStore;
import presets.UpdateInfo;
import presets.UpdateState;
import presets.UpdateStatus;
import app.util.CompatUtils;
import kotlin.Result.Failure;
import kotlin.Unit;
import app.scheduler.BackgroundScheduler;
import app.work.CatalogParser;
import app.tour.TourProgress;
import app.work.ResultUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * Runs one StageViewModel action chosen by kind, which is fixed at construction. Any kind above
 * 28 falls to the default branch, which turns focus mode on.
 */
public final class ViewModelTask implements Function0 {
    public final int kind;
    public final StageViewModel viewModel;

    public ViewModelTask(StageViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // app.function.Function0
    public final Object execute() {
        // Used only by kind 24 to choose its notice text.
        String message;
        switch (this.kind) {
            // Fetches the remote catalog through distributionCache and pairs the parsed Catalog
            // with whether it came from the cache.
            case 0: {
                StageViewModel playerViewModel = this.viewModel;
                Object fetched;
                try {
                    DownloadResult download = playerViewModel.distributionCache.fetchCached("catalog", "https://updates.example/stage/catalog.json");
                    Catalog parsed = CatalogParser.parse(download.content);
                    Boolean fromCache = download.fromCache;
                    fetched = new Pair(parsed, fromCache);
                } catch (Throwable th) {
                    fetched = ResultUtils.failure(th);
                }
                // A failed fetch or parse becomes a null pair; that leads to the bundled catalog
                // and the "empaquetado (sin red)" source label.
                Pair pair = (Pair) (fetched instanceof Failure ? null : fetched);
                Catalog catalog;
                // Fall back to the bundled catalog when the fetch failed
                if (pair == null || (catalog = (Catalog) pair.getFirst()) == null) {
                    catalog = playerViewModel.bundledCatalog;
                }
                playerViewModel.catalogCache = catalog;
                // The source label is chosen from the pair alone: a null pair gives the bundled
                // label, fromCache true gives "caché verificada", and false gives "remoto".
                String source = pair == null ? "empaquetado (sin red)"
                        : ((Boolean) pair.getSecond()).booleanValue() ? "caché verificada" : "remoto";
                playerViewModel.catalogSource.setValue(source);
                // Posted only after catalogCache and catalogSource have been set, so the
                // main-thread task sees the new catalog.
                playerViewModel.mainHandler.post(new ViewModelRunnable(playerViewModel, 2));
                return Unit.INSTANCE;
            }
            case 1: {
                StageViewModel playerViewModel1 = this.viewModel;
                Object latest;
                try {
                    // Either the parsed latest-release data or a failure is posted, so
                    // CallbackRunnable kind 5 receives both outcomes.
                    latest = CompatUtils.parseLatestJson(playerViewModel1.distributionCache.fetchCached("latest", "https://updates.example/stage/latest.json").content);
                } catch (Throwable th) {
                    latest = ResultUtils.failure(th);
                }
                playerViewModel1.mainHandler.post(new CallbackRunnable(5, latest, playerViewModel1));
                return Unit.INSTANCE;
            }
            case 2:
                return ResultUtils.getAppContext(this.viewModel.context);
            // Startup sequence; its steps run in order, and an Exception at any step skips the
            // rest.
            case 3: {
                StageViewModel playerViewModel3 = this.viewModel;
                String defaultInstrument = "grand-piano";
                try {
                    String string = playerViewModel3.prefs.getString("activeInstrument", "grand-piano");
                    // Guards against a null string read from prefs, falling back to "grand-piano".
                    String instrument = string != null ? string : defaultInstrument;
                    playerViewModel3.activeInstrument.setValue(instrument);
                    SampleLibrary sampleBank = playerViewModel3.sampleBank;
                    // The instrument name must be set before loadInstrument, which loads samples
                    // for the bank's current name.
                    sampleBank.instrumentName = playerViewModel3.getActiveInstrument();
                    playerViewModel3.sampleBank.loadInstrument();
                    Manifest manifest = playerViewModel3.sampleBank.loadManifest();
                    LibraryState status = playerViewModel3.libraryIndex.readState();
                    // The expected file count is the manifest's entry count, or 0 when no manifest
                    // loads.
                    LibraryState copyWithCount = StageViewModel.withExpectedFiles(status, manifest != null ? manifest.entries.size() : 0);
                    playerViewModel3.libraryStatusInfo.setValue(copyWithCount);
                    // Prewarm defaults to true when never saved, and is set before startAudio.
                    playerViewModel3.audioEngine.prewarmEnabled = playerViewModel3.prefs.getBoolean("prewarm", true);
                    playerViewModel3.startAudio();
                    playerViewModel3.refreshLibrary(false);
                    playerViewModel3.restoreSettings();
                    playerViewModel3.refreshCatalog();
                    BackgroundScheduler.schedule("catalog-refresh", new ViewModelTask(playerViewModel3, 0));
                    playerViewModel3.midiSession.updateEntries(playerViewModel3.midiStore.loadMappings());
                    playerViewModel3.mainHandler.post(new ViewModelRunnable(playerViewModel3, 5));
                    // Redundant presets are removed before listing, so they cannot be picked
                    // below.
                    playerViewModel3.programStore.removeRedundantPresets();
                    ArrayList presets = playerViewModel3.programStore.listFiles();
                    String lastPreset = playerViewModel3.prefs.getString("lastPreset", null);
                    // Last used preset, else the "default" one, else the first available
                    Preset preset = null;
                    // First pass: an exact id match with the stored "lastPreset"; a null stored
                    // value matches only a preset whose id is null.
                    for (int index = 0; index < presets.size(); index++) {
                        Preset candidate = (Preset) presets.get(index);
                        if (Intrinsics.areEqual(candidate.id, lastPreset)) {
                            preset = candidate;
                            break;
                        }
                    }
                    if (preset == null) {
                        for (int index = 0; index < presets.size(); index++) {
                            Preset candidate = (Preset) presets.get(index);
                            if (Intrinsics.areEqual(candidate.id, "default")) {
                                preset = candidate;
                                break;
                            }
                        }
                        // With no "lastPreset" match and no "default" preset, the first listed
                        // preset is used, or null if the list is empty.
                        if (preset == null) {
                            preset = (Preset) CollectionsKt.firstOrNull(presets);
                        }
                    }
                    Patch patch;
                    // Patch.DEFAULT is used when no preset was found or its patch fails to load,
                    // so BackgroundTask always receives a patch, even when preset is null.
                    if (preset == null || (patch = playerViewModel3.programStore.loadPreset(preset.id)) == null) {
                        patch = Patch.DEFAULT;
                    }
                    playerViewModel3.mainHandler.post(new BackgroundTask(playerViewModel3, preset, patch, 2));
                } catch (Exception e) {
                    // Only Exceptions are caught here; they go to CallbackRunnable kind 3 on the
                    // main thread. Errors still propagate.
                    playerViewModel3.mainHandler.post(new CallbackRunnable(3, playerViewModel3, e));
                }
                return Unit.INSTANCE;
            }
            // Kinds 4 and 17 do the same thing: refresh the catalog, then open the MIDI learning
            // dialog.
            case 4: {
                StageViewModel playerViewModel2 = this.viewModel;
                playerViewModel2.refreshCatalog();
                playerViewModel2.setActiveDialog(MidiLearning.INSTANCE);
                return Unit.INSTANCE;
            }
            // Schedules a background catalog fetch and also calls refreshCatalog directly.
            case 5: {
                StageViewModel playerViewModel5 = this.viewModel;
                BackgroundScheduler.schedule("catalog-refresh", new ViewModelTask(playerViewModel5, 0));
                playerViewModel5.refreshCatalog();
                return Unit.INSTANCE;
            }
            case 6:
                this.viewModel.setActiveDialog(MidiLearning.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.viewModel.checkForUpdates();
                return Unit.INSTANCE;
            // Kinds 8, 9, 14 and 15 all close the active dialog.
            case 8:
                this.viewModel.setActiveDialog(null);
                return Unit.INSTANCE;
            case 9:
                this.viewModel.setActiveDialog(null);
                return Unit.INSTANCE;
            case 10:
                this.viewModel.refreshCatalog();
                return Unit.INSTANCE;
            case 11:
                StageViewModel playerViewModel4 = this.viewModel;
                // While an import runs, the active dialog is left untouched.
                if (!playerViewModel4.isImporting()) {
                    playerViewModel4.setActiveDialog(null);
                }
                return Unit.INSTANCE;
            case 12:
                // Only raises the scan-cancel flag and shows a message; the importing state is
                // left as it is.
                StageViewModel playerViewModel12 = this.viewModel;
                playerViewModel12.scanCancelled.set(true);
                playerViewModel12.setImportError("Cancelando importación…");
                return Unit.INSTANCE;
            case 13:
                StageViewModel playerViewModel6 = this.viewModel;
                // Does nothing if an import is already running or no manifest loads.
                if (!playerViewModel6.isImporting()) {
                    Manifest loadManifest = playerViewModel6.sampleBank.loadManifest();
                    if (loadManifest == null) {
                        return Unit.INSTANCE;
                    }
                    // importing is set true before scheduling, so a second call sees isImporting
                    // and returns; scanCancelled is cleared so an earlier cancel cannot stop this
                    // run.
                    playerViewModel6.importing.setValue(Boolean.TRUE);
                    playerViewModel6.scanCancelled.set(false);
                    playerViewModel6.importProgress.setValue(Float.valueOf(0.0f));
                    playerViewModel6.setImportProgressText("Verificando integridad…");
                    // Verification runs off this thread as SwitchTask kind 6, using the library
                    // store and the loaded manifest.
                    LibraryImporter libraryImporter = new LibraryImporter(playerViewModel6.libraryStore, loadManifest);
                    BackgroundScheduler.schedule("obystage-verify", new SwitchTask(6, libraryImporter, playerViewModel6));
                }
                return Unit.INSTANCE;
            case 14:
                this.viewModel.setActiveDialog(null);
                return Unit.INSTANCE;
            case 15:
                this.viewModel.setActiveDialog(null);
                return Unit.INSTANCE;
            case 16:
                this.viewModel.setActiveDialog(MidiMap.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.viewModel.refreshCatalog();
                this.viewModel.setActiveDialog(MidiLearning.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.viewModel.setActiveDialog(SampleLibraryState.INSTANCE);
                return Unit.INSTANCE;
            case 19: {
                // Restarts the tour from progress 0.
                TourProgress tourProgress = this.viewModel.tourProgress;
                tourProgress.active.setValue(Boolean.TRUE);
                tourProgress.progress.setValue(0);
                return Unit.INSTANCE;
            }
            case 20:
                this.viewModel.checkForUpdates();
                return Unit.INSTANCE;
            case 21:
                StageViewModel playerViewModel7 = this.viewModel;
                UpdateStatus updateStatus = (UpdateStatus) playerViewModel7.updateState.getValue();
                // Cancel applies only while downloading or verifying. The completion handler
                // (TaskRunnable kind 0) reads updateCancelled and then discards the file.
                if (updateStatus == UpdateStatus.DOWNLOADING || updateStatus == UpdateStatus.VERIFYING) {
                    playerViewModel7.updateCancelled = true;
                    playerViewModel7.setUpdateStatus("Cancelando…");
                }
                return Unit.INSTANCE;
            case 22: {
                StageViewModel playerViewModel8 = this.viewModel;
                // Nothing happens when no update info is available.
                UpdateState value = (UpdateState) playerViewModel8.updateInfo.getValue();
                if (value != null) {
                    UpdateInfo updateInfo = value.info;
                    b4.p_2 gate = playerViewModel8.updateGate;
                    boolean acquired;
                    // Only one download may run at a time
                    synchronized (gate.b) {
                        // Test-and-set under gate.b: when a_3 is false it becomes true and this
                        // call owns the download. TaskRunnable kind 0 sets it back to false when
                        // the download finishes.
                        if (gate.a_3) {
                            acquired = false;
                        } else {
                            acquired = true;
                            gate.a_3 = true;
                        }
                    }
                    if (acquired) {
                        // updateCancelled is reset before scheduling, so a cancel from a previous
                        // attempt cannot discard this download.
                        playerViewModel8.updateCancelled = false;
                        playerViewModel8.updateState.setValue(UpdateStatus.DOWNLOADING);
                        // Starts progress at 0 before the download task is scheduled.
                        playerViewModel8.updateResult.setValue(Integer.valueOf(0));
                        playerViewModel8.setUpdateStatus("Descargando " + updateInfo.versionName + "…");
                        // The download itself runs as SwitchTask kind 5 with this view model and
                        // the update info.
                        BackgroundScheduler.schedule("update-download", new SwitchTask(5, playerViewModel8, updateInfo));
                    }
                }
                return Unit.INSTANCE;
            }
            case 23:
                StageViewModel playerViewModel9 = this.viewModel;
                // The import source is the "ObyStageLibrary" folder in the public Downloads
                // directory.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ObyStageLibrary");
                // This import runs only when isDebuggable is true; otherwise the call does
                // nothing.
                if (playerViewModel9.isDebuggable) {
                    playerViewModel9.startImport(new PresetStore(file, 1), "Importando desde " + file.getName());
                }
                return Unit.INSTANCE;
            case 24:
                StageViewModel playerViewModel10 = this.viewModel;
                PresetStore presetStore = playerViewModel10.programStore;
                File programsDir = presetStore.directory;
                // Moves each invalid preset's JSON file into a "corrupt" subfolder of the programs
                // directory, renaming it to name-stamp.json.
                ArrayList findInvalidPresets = presetStore.findInvalidPresets();
                int moved = 0;
                if (!findInvalidPresets.isEmpty()) {
                    File corruptDir = new File(programsDir, "corrupt");
                    corruptDir.mkdirs();
                    // One timestamp is taken per run, so every file moved in the same run gets the
                    // same suffix.
                    String format = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date());
                    Iterator it = findInvalidPresets.iterator();
                    while (it.hasNext()) {
                        PresetFile presetFile = (PresetFile) it.next();
                        File presetJson = new File(programsDir, presetFile.name.concat(".json"));
                        // Only files that exist and rename successfully are counted. If mkdirs
                        // failed, each rename fails and moved stays 0.
                        if (presetJson.isFile() && presetJson.renameTo(new File(corruptDir, presetFile.name + "-" + format + ".json"))) {
                            moved++;
                        }
                    }
                }
                // The preset list is refreshed even when nothing moved.
                playerViewModel10.refreshPresetList();
                // Example: two successful moves give "2 preset(s) dañado(s) movidos a
                // cuarentena."; zero gives "No hay presets dañados.".
                if (moved <= 0) {
                    message = "No hay presets dañados.";
                } else {
                    message = moved + " preset(s) dañado(s) movidos a cuarentena.";
                }
                playerViewModel10.setNotice(message);
                return Unit.INSTANCE;
            case 25:
                this.viewModel.setActiveDialog(SavePresetState.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                StageViewModel playerViewModel11 = this.viewModel;
                // Recreates the factory default preset, then reloads the list so it appears.
                playerViewModel11.programStore.ensureDefaultPreset();
                playerViewModel11.refreshPresetList();
                playerViewModel11.setNotice("Preset de fábrica restaurado.");
                return Unit.INSTANCE;
            case 27:
                this.viewModel.openDndSettings();
                return Unit.INSTANCE;
            // Kind 28 turns focus mode off.
            case 28:
                this.viewModel.setFocusMode(false);
                return Unit.INSTANCE;
            default:
                this.viewModel.setFocusMode(true);
                return Unit.INSTANCE;
        }
    }
}
