/*
 * Central state holder. The constructor builds every store, engine and controller and gives each
 * held value its start value; the public methods then read and update those values from UI, MIDI,
 * scheduler and worker threads. Notes travel flushPendingEvents → lookupVoices → sendNoteBatch →
 * the engine queue, and pendingLock guards pendingEvents, pendingBatches and retryCount.
 * refreshCatalog derives each catalog item's state from installed packs, running downloads and
 * entry checks, and canDownload and downloadPack read those items, so refreshCatalog must run
 * first. Presets move between programStore, currentPatch and savedPatch, and presetModified
 * follows whether the current patch still matches savedPatch.
 */
package app.engine;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.v0_2;
import androidx.lifecycle.y_2;

import com.brinorio.obystage.pack.PackDownloadWorker;

import app.audio.AllNotesOff;
import app.audio.AudioFocusController;
import app.audio.CommandQueue;
import app.audio.FocusCommand;
import app.audio.NoteVoices;
import app.audio.PlayBatch;
import app.audio.PlaybackState;
import app.audio.SampleBlock;
import app.audio.SampleLibrary;
import app.audio.SampleRequest;
import app.audio.SortComparator;
import app.audio.StageEngine;
import app.audio.StageStats;
import app.audio.SustainCommand;
import app.audio.Voice;
import app.catalog.Catalog;
import app.catalog.CatalogEntry;
import app.catalog.CatalogItem;
import app.catalog.InstallState;
import app.control.LibraryIndex;
import app.dalnobex.ParamController;
import app.dalnobex.StateWriter;
import app.dynamics.VelocityLayers;
import app.library.ArchiveSource;
import app.library.LibraryImporter;
import app.library.LibraryState;
import app.library.VerifyResult;
import app.library.LoadCandidate;
import app.library.Manifest;
import app.library.ManifestEntry;
import app.midi.ControlId;
import app.midi.Mapping;
import app.midi.ControlParam;
import app.midi.MappingMode;
import app.midi.MidiController;
import app.pack.DownloadProgress;
import app.pack.PackManager;
import app.pack.PackState;
import app.pack.PackStatus;
import app.pack.PackStorage;
import app.patch.Patch;
import app.tour.TourProgress;
import app.programs.ImportSummary;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import presets.model.Preset;

import presets.ApkInfo;
import presets.PresetStore;
import presets.UpdateStatus;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import m.c1_2;

import n0.e1_2;

import q4.b0_2;
import q4.c0_2;

/**
 * Estado observable de la aplicación: audio, biblioteca de muestras, catálogo
 * de paquetes, presets, actualizaciones y mandos MIDI.
 */
public final class StageViewModel {
    /**
     * Cancelled without interrupting by cancelLearn; null means there is nothing to cancel.
     */
    public ScheduledFuture learnTimeoutFuture;
    /**
     * Wall-clock time of the last notice, stamped by postNotice and importPrograms.
     */
    public long lastNoticeMillis;
    /**
     * System.nanoTime stamp of the first waiting note. sendNoteBatch measures latency from it and
     * resets it to 0, so 0 means no measurement is pending.
     */
    public long firstNoteNanos;
    /**
     * Volatile because it may be read from another thread; sendNoteBatch writes it only when it
     * sees a larger latency.
     */
    public volatile long maxDispatchLatencyMicros;
    /**
     * Guarded by pendingLock; StateWriter kind 6 decrements it and flushes pending notes when it
     * reaches zero.
     */
    public int retryCount;
    /**
     * When set, refreshCatalog, canDownload and downloadPack use it instead of bundledCatalog.
     */
    public Catalog catalogCache;
    public long statsTimestamp;
    public long statsBaseline;
    /**
     * Non-null while the delayed task posted by startAudio is pending; the pause action removes
     * the task and resets this field.
     */
    public y_2 autoResumeTask;
    public volatile boolean updateCancelled;
    public boolean ready;
    public final Context context;
    public final SampleLibrary sampleBank;
    public final PackStorage packStorage;
    /**
     * The app's versionCode, or 1 when the package lookup fails; refreshCatalog compares each
     * entry's minAppVersion with it.
     */
    public final int appVersionCode;
    public final PackManager packManager;
    public final PresetStore distributionCache;
    public final e1_2 updateInfo;
    public final e1_2 updateStatus;
    public final e1_2 updateResult;
    public final e1_2 updateState;
    public final e1_2 downloadProgress;
    public final e1_2 hasQueuedDownload;
    /**
     * checkForUpdates uses it as both lock and busy flag, so only one update check starts at a
     * time.
     */
    public final b4.p_2 updateGate;
    public final e1_2 catalogSource;
    public final e1_2 libraryReady;
    public final e1_2 firstLaunch;
    /**
     * Parsed from instruments/catalog.json at construction; null when the asset is missing or does
     * not parse.
     */
    public final Catalog bundledCatalog;
    public final e1_2 catalogItems;
    public final e1_2 activeInstrument;
    public final StageEngine audioEngine;
    public final PresetStore programStore;
    public final Handler mainHandler;
    public final SharedPreferences prefs;
    public final boolean isDebuggable;
    public final PresetStore libraryStore;
    /**
     * Reads and writes state.txt in the library directory.
     */
    public final LibraryIndex libraryIndex;
    public final e1_2 libraryAnalyzing;
    public final e1_2 selectedPack;
    public final e1_2 currentPatch;
    public final e1_2 presetList;
    public final e1_2 currentPresetId;
    public final e1_2 currentPresetName;
    public final e1_2 presetModified;
    /**
     * The patch last loaded or saved; applyPatchTransform compares the current patch with it to
     * set presetModified.
     */
    public Patch savedPatch;
    /**
     * The lambda reads audioEngine when called, so it works even though field initialisers run
     * before the constructor assigns the engine.
     */
    public final java.util.function.Consumer<Patch> patchSink = patch -> StageViewModel.this.audioEngine.applyPatch(patch);
    public final e1_2 notice;
    public final e1_2 libraryStatus;
    public final e1_2 libraryStatusInfo;
    public final e1_2 importing;
    public final e1_2 importProgressText;
    public final e1_2 importProgress;
    public final e1_2 importError;
    public final e1_2 noteCount;
    public final e1_2 loadedSampleCount;
    public final e1_2 pendingLoadCount;
    public final e1_2 midiStatus;
    public final e1_2 audioStatus;
    public final e1_2 audioStatusInfo;
    public final e1_2 defaultVelocity;
    public final e1_2 sustainPedal;
    public final e1_2 activeDialog;
    public final e1_2 errorMessage;
    public final e1_2 sentCount;
    public final e1_2 droppedCount;
    public final e1_2 renderedCount;
    public final e1_2 underrunCount;
    public final e1_2 avgLatencyMicros;
    public final e1_2 peakLatencyMicros;
    public final e1_2 lastNoteName;
    public final e1_2 hasPendingNote;
    public final e1_2 audioReadyLabel;
    public final e1_2 audioSuspended;
    /**
     * Cleared whenever an import starts.
     */
    public final AtomicBoolean scanCancelled;
    /**
     * One worker thread runs all scheduled tasks, such as the 2 ms drain from scheduleDrain.
     */
    public final ScheduledExecutorService scheduler;
    public final AtomicLong totalDispatched;
    public final AtomicLong totalDropped;
    /**
     * Counts notes held back because a sample was not loaded yet.
     */
    public final AtomicLong deferredNotes;
    public final AtomicLong totalRecovered;
    public final PresetStore midiStore;
    /**
     * Holds the MIDI mappings in parameters, the mapping by packed control key in lookup, the mode
     * per parameter in fingerprintKey, and the parameter being learned in listener.
     */
    public final ParamController midiSession;
    public final e1_2 controlMappings;
    public final e1_2 learningParam;
    public final e1_2 lastAssignedSource;
    public final e1_2 lastAssignedTarget;
    public final e1_2 assignMode;
    public final MidiController midi;
    public final b4.p_2 playbackState;
    public final AudioFocusController audioFocusController;
    public final TourProgress tourProgress;
    public final e1_2 dndRequested;
    public final e1_2 dndAccessGranted;
    public final e1_2 focusModeActive;
    public final e1_2 toastMessage;
    /**
     * Guards pendingEvents, pendingBatches and retryCount; StateWriter kind 6 takes it too.
     */
    public final Object pendingLock;
    /**
     * Note events as IntPair (first = note, second = velocity) waiting for the next flush.
     */
    public final ArrayList pendingEvents;
    /**
     * Deferred note groups as TimedList, each with its start time, deadline and events.
     */
    public final ArrayList pendingBatches;
    public final e1_2 inForeground = n0.p_2.s(Boolean.FALSE);
    public final e1_2 blockStats = n0.p_2.s(null);
    public final e1_2 midiActivity = n0.p_2.s(Boolean.FALSE);

    public StageViewModel(Context context) {
        // Boxed constants reused below as start values.
        Long zeroLong = 0L;
        Integer zero = 0;
        this.context = context;
        sampleBank = new SampleLibrary(context);
        packStorage = new PackStorage(new File(context.getFilesDir(), "packs"));
        r4.s_2.C(context);
        Object versionResult;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is narrowed to int; older levels read the int
            // field.
            versionResult = Build.VERSION.SDK_INT >= 28 ? (int) packageInfo.getLongVersionCode() : packageInfo.versionCode;
        } catch (Throwable e) {
            versionResult = ResultKt.createFailure(e);
        }
        Integer one = 1;
        // A failed lookup falls back to version 1.
        appVersionCode = ((Number) (versionResult instanceof Result.Failure ? one : versionResult)).intValue();
        // Built after appVersionCode because PackManager receives that value.
        packManager = new PackManager(packStorage, new ViewModelTask(this, 2), appVersionCode);
        distributionCache = new PresetStore(new File(this.context.getFilesDir(), "cache/distribution"), 0);
        updateInfo = n0.p_2.s(null);
        updateStatus = n0.p_2.s("");
        updateResult = n0.p_2.s(null);
        updateState = n0.p_2.s(UpdateStatus.IDLE);
        downloadProgress = n0.p_2.s(null);
        Boolean no = Boolean.FALSE;
        hasQueuedDownload = n0.p_2.s(no);
        b4.p_2 gate = new b4.p_2();
        // checkForUpdates synchronises on the object stored here.
        gate.b = new Object();
        updateGate = gate;
        catalogSource = n0.p_2.s("empaquetado");
        this.libraryReady = n0.p_2.s(Boolean.TRUE);
        firstLaunch = n0.p_2.s(no);
        // Catálogo incluido en los assets, leído y cerrado como "use {}"
        Object catalogResult;
        // Any failure while opening, reading or parsing turns catalogResult into a failure.
        // bundledCatalog then becomes null, and refreshCatalog returns early until catalogCache is
        // set.
        try {
            InputStream stream = this.context.getAssets().open("instruments/catalog.json");
            Charset charset = Charsets.UTF_8;
            InputStreamReader streamReader = new InputStreamReader(stream, charset);
            BufferedReader reader = new BufferedReader(streamReader, 8192);
            try {
                catalogResult = z4.f_2.H(TextStreamsKt.readText(reader));
            } catch (Throwable e) {
                // Closes the reader with the first error attached, then rethrows into the outer
                // catch.
                CloseableKt.closeFinally(reader, e);
                throw e;
            }
            reader.close();
        } catch (Throwable e) {
            catalogResult = ResultKt.createFailure(e);
        }
        bundledCatalog = (Catalog) (catalogResult instanceof Result.Failure ? null : catalogResult);
        EmptyList emptyList = EmptyList.INSTANCE;
        catalogItems = n0.p_2.s(emptyList);
        activeInstrument = n0.p_2.s("grand-piano");
        StageEngine engine = new StageEngine();
        engine.context = this.context.getApplicationContext();
        audioEngine = engine;
        programStore = new PresetStore(new File(this.context.getFilesDir(), "programs"));
        mainHandler = new Handler(Looper.getMainLooper());
        prefs = this.context.getSharedPreferences("obystage", Context.MODE_PRIVATE);
        // True when the application's debuggable flag is set.
        this.isDebuggable = (this.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        libraryStore = new PresetStore(new File(this.context.getFilesDir(), "library"), 2);
        // Kind 0 over libraryStore, so state.txt lives in files/library.
        libraryIndex = new LibraryIndex(libraryStore);
        libraryAnalyzing = n0.p_2.s(Boolean.TRUE);
        selectedPack = n0.p_2.s(null);
        // currentPatch starts from this constructed patch, while savedPatch and the preset name
        // start from Patch.DEFAULT.
        currentPatch = n0.p_2.s(new Patch(null, false, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, false, 0.0F, 0.0F, 0, 0.0F, 65535));
        presetList = n0.p_2.s(emptyList);
        currentPresetId = n0.p_2.s(null);
        Patch defaultPatch = Patch.DEFAULT;
        currentPresetName = n0.p_2.s(defaultPatch.name);
        Boolean off = Boolean.FALSE;
        presetModified = n0.p_2.s(off);
        savedPatch = defaultPatch;
        notice = n0.p_2.s(null);
        libraryStatus = n0.p_2.s("Biblioteca: analizando\u2026");
        libraryStatusInfo = n0.p_2.s(new LibraryState());
        importing = n0.p_2.s(off);
        importProgressText = n0.p_2.s(null);
        importProgress = n0.p_2.s(0.0F);
        importError = n0.p_2.s(null);
        noteCount = n0.p_2.s(zero);
        loadedSampleCount = n0.p_2.s(zero);
        pendingLoadCount = n0.p_2.s(zero);
        n0.p_2.s(0.0);
        midiStatus = n0.p_2.s("MIDI: sin dispositivo");
        audioStatus = n0.p_2.s("Audio: iniciando");
        audioStatusInfo = n0.p_2.s(null);
        defaultVelocity = n0.p_2.s(96);
        sustainPedal = n0.p_2.s(off);
        activeDialog = n0.p_2.s(null);
        errorMessage = n0.p_2.s(null);
        sentCount = n0.p_2.s(zeroLong);
        droppedCount = n0.p_2.s(zeroLong);
        renderedCount = n0.p_2.s(zeroLong);
        underrunCount = n0.p_2.s(zeroLong);
        avgLatencyMicros = n0.p_2.s(zeroLong);
        peakLatencyMicros = n0.p_2.s(zeroLong);
        lastNoteName = n0.p_2.s(null);
        hasPendingNote = n0.p_2.s(off);
        audioReadyLabel = n0.p_2.s("Audio: listo");
        audioSuspended = n0.p_2.s(off);
        scanCancelled = new AtomicBoolean(false);
        // A single thread from NamedThreadFactory(0) runs every scheduled task in order.
        scheduler = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(0));
        totalDispatched = new AtomicLong();
        totalDropped = new AtomicLong();
        deferredNotes = new AtomicLong();
        totalRecovered = new AtomicLong();
        midiStore = new PresetStore(new File(this.context.getFilesDir(), "midi"), 3);
        midiSession = new ParamController(new ViewActionHandler(this, 0));
        controlMappings = n0.p_2.s(emptyList);
        learningParam = n0.p_2.s(null);
        lastAssignedSource = n0.p_2.s(null);
        lastAssignedTarget = n0.p_2.s(null);
        assignMode = n0.p_2.s(MappingMode.ABSOLUTE);
        // Kind 6 with this view model as owner: its afterVolatileMutation works on retryCount
        // under pendingLock.
        StateWriter midiCallback = new StateWriter(6, this);
        midi = new MidiController(this.context, midiCallback);
        b4.p_2 state = new b4.p_2();
        state.b = PlaybackState.IDLE;
        playbackState = state;
        audioFocusController = new AudioFocusController(this.context, new ViewActionHandler(this, 1));
        tourProgress = new TourProgress();
        dndRequested = n0.p_2.s(off);
        dndAccessGranted = n0.p_2.s(off);
        focusModeActive = n0.p_2.s(off);
        toastMessage = n0.p_2.s(null);
        pendingLock = new Object();
        pendingEvents = new ArrayList<>();
        pendingBatches = new ArrayList<>();
    }

    /** Huellas SHA-256 (hex) de los certificados de firma del paquete */
    public static List signatureHashes(PackageInfo info) throws IOException, NoSuchAlgorithmException {
        Signature[] signers;
        // From API 28 the signers come from signingInfo, and a missing signingInfo gives no
        // signers.
        if (Build.VERSION.SDK_INT >= 28) {
            SigningInfo signingInfo = info.signingInfo;
            if (signingInfo != null) {
                signers = signingInfo.getApkContentsSigners();
            } else {
                signers = null;
            }
        } else {
            // Before API 28 the signatures array is read; it is filled only when the PackageInfo
            // was requested with GET_SIGNATURES, as verifyApk does.
            signers = info.signatures;
        }
        // No signers gives an empty list, never null.
        if (signers != null) {
            ArrayList hashes = new ArrayList<>(signers.length);
            int length = signers.length;
            for (int i = 0; i < length; i++) {
                byte[] certBytes = signers[i].toByteArray();
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(certBytes);
                StringBuilder builder = new StringBuilder();
                for (byte value : digest) {
                    // %02x on a Byte adds 256 to negative values, so -1 prints "ff" and 10 prints
                    // "0a"; a 32-byte digest gives 64 hex characters.
                    builder.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1)));
                }
                hashes.add(builder.toString());
            }
            return hashes;
        }
        return EmptyList.INSTANCE;
    }

    /** Completa el total esperado de archivos cuando el estado aún no lo conoce */
    public static LibraryState withExpectedFiles(LibraryState state, int expected) {
        // Only a zero expected count is filled in: state 0 with argument 120 gives a copy holding
        // 120, an existing 50 is kept, and a non-positive argument changes nothing.
        if (state.expected == 0 && expected > 0) {
            return new LibraryState(state.status, expected, state.imported, state.verified, state.missing, state.mismatched,
                    state.bytes, state.lastCheckMs, state.lastImportMs, state.origin);
        }
        return state;
    }

    /**
     * Takes pairs of (note event, VoiceLookup) and posts one PlayBatch holding every note that has
     * voices; notes without voices are dropped, not retried.
     */
    public final void sendNoteBatch(ArrayList lookups) {
        ArrayList batches = new ArrayList<>();
        int size = lookups.size();
        int i = 0;
        int index = 0;
        while (index < size) {
            Object item = lookups.get(index);
            index++;
            Pair pair = (Pair) item;
            IntPair event = (IntPair) pair.getFirst();
            VoiceLookup lookup = (VoiceLookup) pair.getSecond();
            NoteVoices noteVoices;
            // Empty voices, from a missing sample or from the grand being off, leave the note out
            // of the batch.
            if (lookup.voices.isEmpty()) {
                noteVoices = null;
            } else {
                noteVoices = new NoteVoices(event.first, lookup.voices);
            }
            if (noteVoices != null) {
                batches.add(noteVoices);
            }
        }
        // When no note had voices, nothing is posted and the latency stamp is left untouched.
        if (!batches.isEmpty()) {
            // Latencia desde la primera nota pendiente hasta el envío al motor
            if (firstNoteNanos != 0L) {
                // Example: a stamp taken 3 500 000 ns earlier gives 3500 µs.
                long micros = (System.nanoTime() - firstNoteNanos) / 1000;
                if (micros > maxDispatchLatencyMicros) {
                    maxDispatchLatencyMicros = micros;
                }
                firstNoteNanos = 0L;
            }
            StageEngine engine = audioEngine;
            int batchCount = batches.size();
            // Raises voicedBatches at most once per call, at the first batch whose voice list is
            // non-empty.
            while (i < batchCount) {
                Object item = batches.get(i);
                i++;
                ArrayList voices = ((NoteVoices) item).voices;
                if (voices.isEmpty()) {
                    continue;
                }
                Iterator iterator = voices.iterator();
                if (iterator.hasNext()) {
                    iterator.next();
                    engine.voicedBatches.incrementAndGet();
                    break;
                }
            }
            // A single queue item carries every note, so they start together; the nanoTime stamp
            // is taken at posting.
            engine.queue.post(new PlayBatch(batches, System.nanoTime()));
        }
    }

    /**
     * Picks what to load from sampleBank.pendingLoads. With nothing pending it requests every
     * layer of every note; otherwise it requests a budgeted set around the default velocity.
     */
    public final void preloadSamples() {
        SampleLibrary sampleBank = this.sampleBank;
        int pending = sampleBank.pendingLoads.size();
        CopyOnWriteArrayList notes = sampleBank.availableNotes;
        if (pending <= 0) {
            // Iterates over a copy, so notes added meanwhile are not seen.
            Iterator iterator = new ArrayList<>(notes).iterator();
            while (iterator.hasNext()) {
                Integer note = (Integer) iterator.next();
                // Ten layers per note, matching VelocityLayers.VELOCITIES.
                for (int layer = 0; layer < 10; layer++) {
                    sampleBank.requestLoad(note, layer, false);
                }
            }
        } else {
            // Example: the default velocity 96 falls in layer 7, recorded at 105.
            int layer = VelocityLayers.layerFor(((Number) defaultVelocity.getValue()).intValue());
            Manifest manifest = sampleBank.loadManifest();
            // Without a manifest there are no sizes to budget with, so nothing is requested.
            if (manifest != null) {
                LinkedHashMap files = manifest.byName;
                ArrayList candidates = new ArrayList<>();
                // With an empty sampleCache no candidates are built, and the budget loop gets an
                // empty list.
                if (!sampleBank.sampleCache.isEmpty()) {
                    for (Number number : (List<Number>) CollectionsKt.sortedWith(notes, new SortComparator(1))) {
                        int note = number.intValue();
                        String name = SampleLibrary.sampleName(note, layer);
                        // Notes whose file name is absent from the manifest are skipped.
                        ManifestEntry file = (ManifestEntry) files.get(name);
                        if (file != null) {
                            long fileSize = file.size;
                            candidates.add(new LoadCandidate(new SampleRequest(note, layer, fileSize), fileSize));
                        }
                    }
                    // Capas vecinas, solo para la octava central
                    int[] neighbours = new int[2];
                    // The neighbour layers are one above and one below; layer-- only feeds the
                    // second slot.
                    neighbours[0] = layer + 1;
                    layer--;
                    neighbours[1] = layer;
                    for (int i = 0; i < 2; i++) {
                        int neighbour = neighbours[i];
                        // Layer 0 has only the neighbour 1, and layer 9 only 8.
                        if (neighbour >= 0 && neighbour < 10) {
                            ArrayList centralNotes = new ArrayList<>();
                            for (Object note : notes) {
                                // The central octave covers notes 48 to 72 inclusive.
                                if (Math.abs(((Number) note).intValue() - 60) <= 12) {
                                    centralNotes.add(note);
                                }
                            }
                            for (Number number : (List<Number>) CollectionsKt.sortedWith(centralNotes, new SortComparator(2))) {
                                int note = number.intValue();
                                String name = SampleLibrary.sampleName(note, neighbour);
                                ManifestEntry file = (ManifestEntry) files.get(name);
                                if (file != null) {
                                    long fileSize = file.size;
                                    candidates.add(new LoadCandidate(new SampleRequest(note, neighbour, fileSize), fileSize));
                                }
                            }
                        }
                    }
                }
                // Presupuesto de memoria de la precarga: 104 MiB
                ArrayList requests = new ArrayList<>();
                int size = candidates.size();
                int i = 0;
                long budgetUsed = 0L;
                // Greedy in candidate order: notes at the main layer come before the neighbour
                // layers, so they claim the budget first.
                while (i < size) {
                    Object item = candidates.get(i);
                    i++;
                    LoadCandidate candidate = (LoadCandidate) item;
                    long fileSize = candidate.size;
                    // Files with a size of zero or less are never counted, so they are not loaded
                    // here.
                    if (fileSize > 0L) {
                        long total = fileSize + budgetUsed;
                        // A candidate that would exceed the budget is skipped, but later smaller
                        // ones can still fit: at 100 MiB used, an 8 MiB file is skipped and a 3
                        // MiB one is taken.
                        if (total <= 109051904L) {
                            requests.add(candidate.request);
                            budgetUsed = total;
                        }
                    }
                }
                int requestCount = requests.size();
                int index = 0;
                while (index < requestCount) {
                    Object item = requests.get(index);
                    index++;
                    SampleRequest request = (SampleRequest) item;
                    // Loads are requested as non-urgent, and only after the whole selection is
                    // known.
                    sampleBank.requestLoad(request.note, request.layer, false);
                }
                return;
            }
        }
    }

    public final void refreshLibraryStatus() {
        // Reads state.txt from disk on every call, falling back to the default state.
        LibraryState state = libraryIndex.readState();
        libraryStatusInfo.setValue(state);
        String text;
        // A library that is not installed shows only its label; otherwise imported/expected
        // follows, so 80 of 120 files gives "· 80/120".
        if (getLibraryStatusInfo().status == VerifyResult.NO_INSTALADA) {
            String label = getLibraryStatusInfo().status.label().toLowerCase(Locale.ROOT);
            text = "Biblioteca: ".concat(label);
        } else {
            String label = getLibraryStatusInfo().status.label().toLowerCase(Locale.ROOT);
            text = "Biblioteca: " + label + " \u00b7 " + getLibraryStatusInfo().imported + "/"
                    + getLibraryStatusInfo().expected;
        }
        libraryStatus.setValue(text);
        SampleLibrary sampleBank = this.sampleBank;
        // These counts are snapshots of the sample bank's collections at this moment.
        int notes = sampleBank.availableNotes.size();
        noteCount.setValue(notes);
        int loaded = sampleBank.loadedKeys.size();
        loadedSampleCount.setValue(loaded);
        int inFlight = sampleBank.pendingLoads.size();
        pendingLoadCount.setValue(inFlight);
    }

    public final void refreshDndState() {
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        boolean granted;
        if (notificationManager != null) {
            Object result;
            try {
                // A thrown exception counts as not granted.
                result = notificationManager.isNotificationPolicyAccessGranted();
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            Boolean fallback = Boolean.FALSE;
            if ((Boolean) (result instanceof Result.Failure ? fallback : result)) {
                granted = true;
            } else {
                granted = false;
            }
        } else {
            granted = false;
        }
        this.dndAccessGranted.setValue(granted);
        // The flag comes from preferences, so it reflects what setFocusMode or restoreFocus last
        // stored.
        boolean active = this.prefs.getBoolean("focusActive", false);
        this.focusModeActive.setValue(active);
    }

    /**
     * Rebuilds catalogItems, download progress, the queued flag, libraryReady and the sample
     * bank's instrument name from one catalog; with neither a cached nor a bundled catalog it
     * changes nothing.
     */
    public final void refreshCatalog() {
        // Caché del repositorio si existe; si no, el catálogo incluido
        Catalog catalog = this.catalogCache;
        if (catalog == null) {
            catalog = this.bundledCatalog;
            if (catalog == null) {
                return;
            }
        }
        // Versiones instaladas por paquete (solo activos o instalados)
        Object installedResult;
        try {
            ArrayList allStatuses = packManager.getAllStatuses();
            ArrayList usable = new ArrayList<>();
            int size = allStatuses.size();
            int i = 0;
            while (i < size) {
                Object item = allStatuses.get(i);
                i++;
                PackStatus status = (PackStatus) item;
                // Packs without a version, or in any state other than ACTIVE or INSTALLED, count
                // as not installed.
                if (status.version != null) {
                    PackState state = status.state;
                    if (state != PackState.ACTIVE && state != PackState.INSTALLED) {
                        continue;
                    }
                    usable.add(item);
                }
            }
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(usable, 10));
            // Capacity is never below 16, and a later status for the same packId overwrites the
            // earlier version.
            LinkedHashMap result = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            installedResult = result;
            int usableCount = usable.size();
            int index = 0;
            while (index < usableCount) {
                Object item = usable.get(index);
                index++;
                PackStatus status = (PackStatus) item;
                result.put(status.packId, status.version);
            }
        } catch (Throwable failure) {
            installedResult = ResultKt.createFailure(failure);
        }
        // If reading the statuses throws, every entry is treated as not installed.
        Map installedVersions = (Map) (installedResult instanceof Result.Failure ? MapsKt.emptyMap() : installedResult);
        // Descargas en curso
        Object busyResult;
        try {
            Iterable entries = catalog.entries;
            ArrayList packIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (CatalogEntry entry : (Iterable<CatalogEntry>) entries) {
                packIds.add(entry.packId);
            }
            ArrayList busy = new ArrayList<>();
            int size = packIds.size();
            int i = 0;
            while (i < size) {
                Object item = packIds.get(i);
                i++;
                String st = c0_2.M(context, (String) item);
                // A pack counts as busy when its status text starts with "en cola" or
                // "descargando".
                if (!StringsKt.startsWith(st, "en cola", false) && !StringsKt.startsWith(st, "descargando", false)) {
                    continue;
                }
                busy.add(item);
            }
            busyResult = CollectionsKt.toSet(busy);
        } catch (Throwable failure) {
            busyResult = ResultKt.createFailure(failure);
        }
        // A failure here only hides the DOWNLOADING state.
        Set busyIds = (Set) (busyResult instanceof Result.Failure ? EmptySet.INSTANCE : busyResult);
        String activeId = getActiveInstrument();
        int appVersion = this.appVersionCode;
        Iterable entries = catalog.entries;
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (CatalogEntry entry : (Iterable<CatalogEntry>) entries) {
            String id = entry.id;
            String packId = entry.packId;
            String version = entry.version;
            // Validar metadatos: compatibilidad y URLs https obligatorias
            ArrayList invalid = new ArrayList<>();
            int minAppVersion = entry.minAppVersion;
            if (minAppVersion > appVersion) {
                invalid.add("requiere una versi\u00f3n m\u00e1s reciente de OBY STAGE (" + minAppVersion + ")");
            }
            if (StringsKt.isBlank(packId)) {
                invalid.add("packId vac\u00edo");
            }
            if (entry.fileCount <= 0) {
                invalid.add("fileCount inv\u00e1lido");
            }
            if (entry.downloadBytes <= 0L || entry.installBytes <= 0L) {
                invalid.add("tama\u00f1os inv\u00e1lidos");
            }
            if (!StringsKt.startsWith(entry.manifestUrl, "https://", false)) {
                invalid.add("manifestUrl debe ser https");
            }
            if (!StringsKt.startsWith(entry.baseUrl, "https://", false)) {
                invalid.add("baseUrl debe ser https");
            }
            String licenseUrl = entry.licenseUrl;
            if (licenseUrl != null && !StringsKt.startsWith(licenseUrl, "https://", false)) {
                invalid.add("licenseUrl debe ser https");
            }
            Map fileUrls = entry.fileUrls;
            if (fileUrls != null) {
                for (Map.Entry url : (Set<Map.Entry>) fileUrls.entrySet()) {
                    // One message is added per non-https URL, so the list can hold repeats.
                    if (!StringsKt.startsWith((String) url.getValue(), "https://", false)) {
                        invalid.add("fileUrls debe ser https");
                    }
                }
            }
            String installed = (String) installedVersions.get(packId);
            // La incompatibilidad tiene prioridad
            InstallState state;
            // The order decides: a failed check beats everything, then a version mismatch. For
            // example, installed 1.0 against catalog 1.1 gives UPDATE_AVAILABLE even for the
            // active instrument. DOWNLOADING applies only to packs with no installed version, and
            // FAILED is never chosen here.
            if (!invalid.isEmpty()) {
                state = InstallState.INCOMPATIBLE;
            } else if (installed != null && !installed.equals(version)) {
                state = InstallState.UPDATE_AVAILABLE;
            } else if (installed != null && id.equals(activeId)) {
                state = InstallState.ACTIVE;
            } else if (installed != null) {
                state = InstallState.INSTALLED;
            } else if (busyIds.contains(packId)) {
                state = InstallState.DOWNLOADING;
            } else {
                state = InstallState.NOT_INSTALLED;
            }
            String statusText;
            // The case numbers follow InstallState's declaration order, ACTIVE = 0 to FAILED = 6,
            // so reordering the enum changes which text each state gets.
            switch (state.ordinal()) {
                case 0:
                    // Installed entries show the installed version string rather than the
                    // catalog's.
                    if (installed != null) {
                        version = installed;
                    }
                    statusText = "En uso \u00b7 v".concat(version);
                    break;
                case 1:
                    if (installed != null) {
                        version = installed;
                    }
                    statusText = "Instalado \u00b7 v".concat(version);
                    break;
                case 2:
                    statusText = "Descargando\u2026";
                    break;
                case 3:
                    // The text depends on authorized, the same flag that canDownload and
                    // downloadPack require.
                    statusText = catalog.authorized ? "Disponible para descargar" : "Publicaci\u00f3n pendiente de autorizaci\u00f3n";
                    break;
                case 4:
                    statusText = "Actualizaci\u00f3n disponible \u00b7 v" + installed + " \u2192 v" + version;
                    break;
                case 5:
                    statusText = (String) CollectionsKt.first(invalid);
                    break;
                case 6:
                    statusText = "Error de instalaci\u00f3n";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            items.add(new CatalogItem(entry, state, installed, statusText));
        }
        // The old list is kept so packs whose installed version changed since the last refresh can
        // be found.
        List previousItems = getCatalogItems();
        catalogItems.setValue(items);
        // Read from the static fields of download.DownloadProgress; null when hasProgress is
        // false.
        DownloadProgress progress = !download.DownloadProgress.hasProgress ? null : new DownloadProgress(download.DownloadProgress.done, download.DownloadProgress.total);
        downloadProgress.setValue(progress);
        List catalogEntries = catalog.entries;
        boolean hasQueued = false;
        for (CatalogEntry entry : (List<CatalogEntry>) catalogEntries) {
            String st = c0_2.M(context, entry.packId);
            // Only "en cola" counts here; a pack that is "descargando" does not set
            // hasQueuedDownload.
            if (StringsKt.startsWith(st, "en cola", false)) {
                hasQueued = true;
                break;
            }
        }
        hasQueuedDownload.setValue(hasQueued);
        // Lista solo si el banco activo está instalado
        CatalogEntry activeEntry = catalog.findEntry(getActiveInstrument());
        boolean activeInstalled = activeEntry != null ? installedVersions.containsKey(activeEntry.packId) : false;
        // True exactly when the active instrument's entry exists and its pack is installed.
        boolean allInstalled = !installedVersions.isEmpty() && activeInstalled;
        this.libraryReady.setValue(allInstalled);
        // Sincronizar el nombre del banco activo con el catálogo
        CatalogEntry bankEntry = catalog.findEntry(getActiveInstrument());
        SampleLibrary sampleBank = this.sampleBank;
        String instrumentName;
        if (bankEntry != null && installedVersions.containsKey(bankEntry.packId)) {
            instrumentName = bankEntry.id;
        } else {
            instrumentName = getActiveInstrument();
        }
        // lookupVoices plays grand samples only while this name is "grand-piano".
        sampleBank.instrumentName = instrumentName;
        // A pack installed since the last refresh is indexed and preloaded now, as an import's end does.
        for (Object previous : previousItems) {
            CatalogItem before = (CatalogItem) previous;
            String installed = (String) installedVersions.get(before.entry.packId);
            if (installed != null && !installed.equals(before.installed)) {
                // Started at once as a non-daemon thread named obystage-loader.
                ThreadsKt.thread(true, false, null, "obystage-loader", -1, () -> {
                    refreshLibrary(true);
                    return kotlin.Unit.INSTANCE;
                });
                break;
            }
        }
    }

    public final void refreshPresetList() {
        // Lists programStore's files on each call; exportPrograms and cyclePreset read this list,
        // not the disk.
        ArrayList presets = this.programStore.listFiles();
        this.presetList.setValue(presets);
    }

    /**
     * Saves the current patch under id. The factory id "default" is never overwritten; it gets a
     * copy under a unique name instead.
     */
    public final void savePreset(String id) {
        boolean isDefault = id.equals("default");
        PresetStore store = this.programStore;
        if (isDefault) {
            // El preset de fábrica no se sobrescribe: se guarda una copia
            Preset saved = store.savePreset(Patch.copy(getActivePatch(), store.uniqueName(getActivePatch().name), false, 0.0F,
                    false, 0.0F, 0.0F, 0.0F, 0.0F, false, 0.0F, 0.0F, false, 0.0F, 0, 0.0F, 65533));
            // The store picks the new id, which becomes the current preset.
            String name = saved.name;
            String savedId = saved.id;
            refreshPresetList();
            setCurrentPresetId(savedId);
            setCurrentPresetName(name);
            Patch reloaded = store.loadPreset(savedId);
            // If the reload returns null, savedPatch keeps its previous value.
            savedPatch = reloaded == null ? savedPatch : reloaded;
            setPresetModified(false);
            setActiveDialog(null);
            setNotice("El preset de f\u00e1brica no se modifica: se guard\u00f3 \u00ab" + name + "\u00bb.");
            return;
        }
        // An id with no readable preset ends the method with no change and no notice.
        Patch existing = store.loadPreset(id);
        if (existing != null) {
            // The current patch takes the stored preset's name, so saving never renames.
            Patch updated = Patch.copy(getActivePatch(), existing.name, false, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, false,
                    0.0F, 0.0F, false, 0.0F, 0, 0.0F, 65533);
            if (!id.equals("default")) {
                Patch current = store.loadPreset(id);
                if (current != null) {
                    store.writePreset(id, Patch.copy(updated, current.name, false, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, false,
                            0.0F, 0.0F, false, 0.0F, 0, 0.0F, 65533));
                }
            }
            // Read back from disk, so currentPatch and savedPatch hold exactly what was written.
            Patch stored = store.loadPreset(id);
            if (stored != null) {
                String name = stored.name;
                setCurrentPatch(stored);
                savedPatch = stored;
                setCurrentPresetId(id);
                setCurrentPresetName(name);
                setPresetModified(false);
                // Stores the id under lastPreset in preferences.
                prefs.edit().putString("lastPreset", id).apply();
                refreshPresetList();
                setActiveDialog(null);
                setNotice("\u00ab" + name + "\u00bb actualizado.");
                return;
            }
        }
    }

    /** Renombra el preset; su archivo conserva el id. El de fábrica no se renombra */
    public final void renamePreset(String id, String name) {
        String newName = name.trim();
        // Trimmed, then cut to 40 characters, so a 45-character name keeps its first 40.
        newName = newName.length() > 40 ? newName.substring(0, 40) : newName;
        PresetStore store = this.programStore;
        // Looking up by the new name lets a preset keep its own name; only a different id with
        // that name is refused.
        Preset other = store.findPreset(newName);
        Patch patch = store.loadPreset(id);
        // The factory check comes before the empty, duplicate and damaged-file checks.
        if (id.equals("default")) {
            setNotice("El preset de f\u00e1brica no se puede renombrar.");
        } else if (newName.isEmpty()) {
            setNotice("El nombre no puede estar vac\u00edo.");
        } else if (other != null && !other.id.equals(id)) {
            setNotice("Ya existe \u00ab" + other.name + "\u00bb.");
        } else if (patch == null) {
            // An unreadable preset is reported, and the list is refreshed to show what is on disk.
            setNotice("No se pudo cargar el preset: el archivo est\u00e1 da\u00f1ado.");
            refreshPresetList();
        } else {
            store.writePreset(id, Patch.copy(patch, newName, false, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, false,
                    0.0F, 0.0F, false, 0.0F, 0, 0.0F, 65533));
            // Only renaming the loaded preset changes the displayed name.
            if (id.equals(currentPresetId.getValue())) {
                setCurrentPresetName(newName);
            }
            refreshPresetList();
            setActiveDialog(null);
            setNotice("Renombrado a \u00ab" + newName + "\u00bb.");
        }
    }

    /**
     * Restores the interruption filter saved by setFocusMode and clears the focus flag; notify
     * adds a toast.
     */
    public final void restoreFocus(boolean notify) {
        SharedPreferences prefs = this.prefs;
        boolean active = prefs.getBoolean("focusActive", false);
        e1_2 focusState = focusModeActive;
        // If focus mode was not on, nothing in the system is touched.
        if (!active) {
            focusState.setValue(Boolean.FALSE);
            return;
        }
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        int filter = NotificationManager.INTERRUPTION_FILTER_ALL;
        int previousFilter = prefs.getInt("focusPreviousFilter", NotificationManager.INTERRUPTION_FILTER_ALL);
        // A stored -1, or any value of zero or below, restores INTERRUPTION_FILTER_ALL.
        if (previousFilter > 0) {
            filter = previousFilter;
        }
        if (notificationManager != null) {
            try {
                notificationManager.setInterruptionFilter(filter);
            } catch (Throwable e) {
                // A refused change is ignored, and the flag is cleared anyway.
                ResultKt.createFailure(e);
            }
        }
        prefs.edit().putBoolean("focusActive", false).apply();
        focusState.setValue(Boolean.FALSE);
        if (notify) {
            toastMessage.setValue("Notificaciones restauradas.");
        }
    }

    public final void startImport(ArchiveSource source, String instrument) {
        // Only one import runs at a time; a call during an import is ignored.
        if (isImporting()) {
            return;
        }
        // The manifest is checked before the flag is raised, so a missing manifest leaves
        // importing false and sets importError.
        Manifest manifest = this.sampleBank.loadManifest();
        if (manifest == null) {
            setImportError("No se pudo leer el manifiesto de la biblioteca.");
            return;
        }
        importing.setValue(Boolean.TRUE);
        // Reset before the thread starts, so a cancel left over from an earlier import does not
        // stop this one.
        this.scanCancelled.set(false);
        importProgress.setValue(0.0F);
        setImportProgressText("Preparando\u2026");
        setImportError(null);
        LibraryImporter importer = new LibraryImporter(this.libraryStore, manifest);
        // The import runs on a new non-daemon thread named obystage-import, and this method
        // returns at once.
        ThreadsKt.thread(true, false, null, "obystage-import", -1, new app.background.BackgroundJob(importer, source, this, instrument, 1));
    }

    public final void scheduleDrain() {
        // Reads pendingBatches without taking the lock itself; its caller here,
        // flushPendingEvents, already holds pendingLock.
        if (pendingBatches.isEmpty()) {
            return;
        }
        try {
            // The drain action runs on the scheduler thread 2 ms later; a rejected schedule is
            // silently dropped.
            scheduler.schedule(new ViewModelAction(this, 1), 2L, TimeUnit.MILLISECONDS);
            return;
        } catch (Throwable failure) {
            ResultKt.createFailure(failure);
            return;
        }
    }

    public final void setAudioStatus(String v) {
        audioStatus.setValue(v);
    }

    public final void setCurrentPresetId(String v) {
        currentPresetId.setValue(v);
    }

    public final void setCurrentPresetName(String v) {
        currentPresetName.setValue(v);
    }

    public final void setActiveDialog(DialogState v) {
        activeDialog.setValue(v);
    }

    public final void setAudioReadyLabel(String v) {
        audioReadyLabel.setValue(v);
    }

    public final void setImportProgressText(String v) {
        importProgressText.setValue(v);
    }

    public final void setImportError(String text) {
        importError.setValue(text);
    }

    public final void setCurrentPatch(Patch v) {
        currentPatch.setValue(v);
    }

    /**
     * Only updates the held patch; unlike applyPatch, it does not reach the audio engine.
     */
    public final void setActivePatch(Patch v) {
        setCurrentPatch(v);
    }

    /**
     * Updates the held patch and sends it to the engine without touching presetModified.
     */
    public final void applyPatch(Patch v) {
        setCurrentPatch(v);
        audioEngine.applyPatch(v);
    }

    public final void setPresetModified(boolean v) {
        presetModified.setValue(v);
    }

    public final void setNotice(String v) {
        notice.setValue(v);
    }

    public final void setUpdateStatus(String v) {
        updateStatus.setValue(v);
    }

    /**
     * Requests audio focus, then either keeps a live render thread or builds a new AudioTrack and
     * thread; status texts, the suspended flag and the stats follow from the outcome.
     */
    public final void startAudio() {
        // Already running: no focus request and no status change.
        if (this.audioEngine.snapshot().running) {
            return;
        }
        AudioFocusController focus = this.audioFocusController;
        AudioManager audioManager = focus.audioManager;
        boolean ok = false;
        boolean focused;
        // Without an AudioManager, focus is assumed.
        if (audioManager == null) {
            focused = true;
        } else {
            AudioFocusRequest request = focus.focusRequest;
            // The focus request is built once and kept on the controller for later calls.
            if (request == null) {
                request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(focus.attributes)
                        .setWillPauseWhenDucked(false)
                        .setOnAudioFocusChangeListener(focus.focusListener, focus.handler)
                        .build();
                focus.focusRequest = request;
            }
            Object result;
            try {
                result = audioManager.requestAudioFocus(request);
            } catch (Throwable failure) {
                result = ResultKt.createFailure(failure);
            }
            Integer failed = 0;
            // A thrown exception maps to 0, which is not AUDIOFOCUS_REQUEST_GRANTED, so it counts
            // as no focus.
            focus.hasFocus = ((Number) (result instanceof Result.Failure ? failed : result)).intValue()
                    == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            focused = focus.hasFocus;
        }
        // Without focus the engine is not started, and the method ends before the status and patch
        // updates below.
        if (!focused) {
            setAudioStatus("Audio: sin foco (otra aplicaci\u00f3n suena)");
            this.audioSuspended.setValue(Boolean.TRUE);
            setAudioReadyLabel("Audio en pausa: otra aplicaci\u00f3n tiene el foco");
            return;
        }
        StageEngine engine = this.audioEngine;
        int engineId = System.identityHashCode(engine);
        boolean running = engine.running.get();
        Thread thread = engine.thread;
        Log.i("ObyStageEngine", "start() instancia=" + engineId + " running=" + running
                + " hiloVivo=" + String.valueOf(thread != null ? Boolean.valueOf(thread.isAlive()) : null));
        Thread current = engine.thread;
        if (engine.running.get() && current != null && current.isAlive()) {
            ok = true;
        } else {
            // A set running flag whose thread has died is stopped first, so a new track and thread
            // can replace it.
            if (engine.running.get()) {
                // running=true pero el hilo ya no vive
                engine.errorMessage = "hilo de audio detenido; reiniciando";
                engine.stop();
            }
            try {
                // At least 12288 bytes, which is 3072 stereo 16-bit frames of 4 bytes each, even
                // when the device minimum is smaller.
                int bufferBytes = Math.max(AudioTrack.getMinBufferSize(44100,
                        AudioFormat.CHANNEL_OUT_STEREO,
                        AudioFormat.ENCODING_PCM_16BIT), 12288);
                AudioTrack audioTrack = new AudioTrack.Builder()
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build())
                        .setAudioFormat(new AudioFormat.Builder()
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                .setSampleRate(44100)
                                .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
                                .build())
                        .setTransferMode(AudioTrack.MODE_STREAM)
                        .setBufferSizeInBytes(bufferBytes)
                        .setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY)
                        .build();
                // An uninitialised track is released and ok stays false; errorMessage then feeds
                // the status text.
                if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                    engine.errorMessage = "AudioTrack no inicializado (estado " + audioTrack.getState() + ")";
                    audioTrack.release();
                } else {
                    try {
                        // 1536 frames is about 34.8 ms at 44.1 kHz; if the call throws, the
                        // builder's size stays.
                        audioTrack.setBufferSizeInFrames(1536);
                    } catch (Throwable failure) {
                        ResultKt.createFailure(failure);
                    }
                    engine.track = audioTrack;
                    CommandQueue queue = engine.queue;
                    // Drains leftover commands and decrements the count once per item, so the
                    // count matches the emptied queue.
                    while (((ConcurrentLinkedQueue) queue.items).poll() != null) {
                        ((AtomicInteger) queue.count).decrementAndGet();
                    }
                    engine.resetStats();
                    // Prewarming runs at most once per engine instance.
                    if (engine.prewarmEnabled && !engine.prewarmed) {
                        engine.prewarm();
                        engine.prewarmed = true;
                    }
                    // running antes de play(): el hilo lo comprueba en su primera vuelta
                    engine.running.set(true);
                    audioTrack.play();
                    // The render thread receives the engine and this track; MAX_PRIORITY is only a
                    // request to the scheduler.
                    Thread renderThread = new Thread(new b.n_2(8, engine, audioTrack), "obystage-audio");
                    renderThread.setPriority(Thread.MAX_PRIORITY);
                    renderThread.start();
                    engine.thread = renderThread;
                    ok = true;
                }
            } catch (Exception exception) {
                engine.errorMessage = exception.getClass().getSimpleName() + ": " + exception.getMessage();
            }
        }
        // The error text comes from the engine snapshot, so from the errorMessage set above.
        setAudioStatus(ok ? "Audio: activo" : b.b_2.m("Audio: error (", audioEngine.snapshot().errorMessage, ")"));
        // The current patch is sent every time this point is reached, including after a failed
        // start.
        audioEngine.applyPatch(getActivePatch());
        audioSuspended.setValue(!ok);
        setAudioReadyLabel(ok ? b.b_2.l("Audio: activo \u00b7 ", audioFocusController.outputName) : "Audio: error");
        StageStats stats = this.audioEngine.snapshot();
        this.audioStatusInfo.setValue(stats);
        // The delayed task is posted 120 ms later only when none is pending; the pause action
        // removes it and clears the field.
        if (this.autoResumeTask == null) {
            y_2 task = this.autoResumeTask = new y_2(3, this);
            mainHandler.postDelayed(task, 120L);
        }
    }

    public final void applyPatchTransform(Function1 transform) {
        // The transform gets the current patch and returns the new one.
        Patch updated = (Patch) transform.invoke(getActivePatch());
        setCurrentPatch(updated);
        audioEngine.applyPatch(updated);
        // The flag follows similarity to savedPatch, so undoing a change can clear it again.
        setPresetModified(!updated.isSimilarTo(savedPatch));
    }

    /** Verifica paquete, versionCode y firma del APK descargado; devuelve el error o null */
    public final String verifyApk(File file) {
        int sdk = Build.VERSION.SDK_INT;
        int flags;
        // GET_SIGNING_CERTIFICATES from API 28 and GET_SIGNATURES before it, for both the
        // installed and the downloaded package.
        if (sdk >= 28) {
            flags = PackageManager.GET_SIGNING_CERTIFICATES;
        } else {
            flags = PackageManager.GET_SIGNATURES;
        }
        Context context = this.context;
        PackageManager pm = context.getPackageManager();
        Object result;
        try {
            PackageInfo own = pm.getPackageInfo(context.getPackageName(), flags);
            // A file the package manager cannot parse gives null, which is passed on as a missing
            // ApkInfo.
            PackageInfo info = pm.getPackageArchiveInfo(file.getAbsolutePath(), flags);
            ApkInfo downloaded = info != null
                    ? new ApkInfo(info.packageName,
                    sdk >= 28 ? (int) info.getLongVersionCode() : info.versionCode,
                    signatureHashes(info)) : null;
            String packageName = context.getPackageName();
            result = c0_2.P(packageName, sdk >= 28 ? (int) own.getLongVersionCode() : own.versionCode,
                    CollectionsKt.toSet(signatureHashes(own)), downloaded);
        } catch (Throwable failure) {
            result = ResultKt.createFailure(failure);
        }
        // Any exception thrown above becomes a message naming its class; otherwise result is
        // returned as it stands.
        Throwable error = p5.j_2.a(result);
        return (String) (error != null ? "No se pudo verificar el APK descargado: ".concat(error.getClass().getSimpleName())
                : result);
    }

    public final String getAppVersionName() {
        Object fallback = "?";
        Context context = this.context;
        Object versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (versionName == null) {
                versionName = "?";
            }
        } catch (Throwable failure) {
            versionName = ResultKt.createFailure(failure);
        }
        // A failed lookup or a null versionName gives "?".
        return (String) (!(versionName instanceof Result.Failure) ? versionName : fallback);
    }

    /**
     * Applies focus commands in list order, by ordinal: 0 does nothing, 1 starts audio, 2 pauses
     * fully, 3 ducks, 4 restores gain, and 5 marks audio paused without stopping it.
     */
    public final void handleAudioActions(List actions) {
        StageEngine engine = audioEngine;
        b4.p_2 state = playbackState;
        PlaybackState current = (PlaybackState) state.b;
        boolean suspended = (Boolean) audioSuspended.getValue();
        Log.i("ObyStageLife", "state=" + current + " suspended=" + suspended + " acciones=" + actions);
        for (FocusCommand command : (List<FocusCommand>) actions) {
            switch (command.ordinal()) {
                case 0:
                    break;
                case 1:
                    startAudio();
                    break;
                case 2: {
                    String reason = "Audio en pausa: toca una tecla o pulsa REANUDAR";
                    // Chooses one of two pause texts from the flag held in playbackState.
                    if (!state.a_3) {
                        reason = "Audio en pausa (interrupci\u00f3n)";
                    }
                    // Waiting notes are dropped so they do not play after the pause.
                    clearPendingEvents();
                    sustainPedal.setValue(Boolean.FALSE);
                    // Sustain release and all-notes-off are queued before the engine stops.
                    engine.queue.post(new SustainCommand(false));
                    engine.queue.post(AllNotesOff.INSTANCE);
                    y_2 task = this.autoResumeTask;
                    if (task != null) {
                        // The pending auto-resume task is removed from the main handler.
                        mainHandler.removeCallbacks(task);
                    }
                    this.autoResumeTask = null;
                    engine.stop();
                    // coerceIn keeps the gain within 0..1; 1.0 restores full level for the next
                    // start.
                    engine.duckGain = RangesKt.coerceIn(1.0F, 0.0F, 1.0F);
                    audioSuspended.setValue(Boolean.TRUE);
                    setAudioStatus("Audio: en pausa");
                    setAudioReadyLabel(reason);
                    StageStats stats = engine.snapshot();
                    audioStatusInfo.setValue(stats);
                    break;
                }
                case 3:
                    // Ducking lowers the gain to 0.35 without stopping the engine.
                    engine.duckGain = RangesKt.coerceIn(0.35F, 0.0F, 1.0F);
                    setAudioReadyLabel("Audio atenuado (aviso del sistema)");
                    break;
                case 4:
                    engine.duckGain = RangesKt.coerceIn(1.0F, 0.0F, 1.0F);
                    break;
                case 5:
                    // Marks the UI as paused but leaves the engine running.
                    audioSuspended.setValue(Boolean.TRUE);
                    setAudioReadyLabel("Audio en pausa: toca una tecla o pulsa REANUDAR");
                    setAudioStatus("Audio: en pausa");
                    break;
                default:
                    // An unknown ordinal throws, which skips the remaining commands.
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    public final void setFocusMode(boolean enable) {
        // Refreshed first, so the permission check below sees the current state.
        refreshDndState();
        if (!enable) {
            restoreFocus(true);
            return;
        }
        boolean granted = (Boolean) dndAccessGranted.getValue();
        e1_2 message = toastMessage;
        if (!granted) {
            message.setValue("Android requiere permiso de acceso a No molestar.");
            // Without permission the settings screen opens and nothing else changes.
            openDndSettings();
            return;
        }
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        if (notificationManager == null) {
            return;
        }
        Object filterResult;
        try {
            filterResult = notificationManager.getCurrentInterruptionFilter();
        } catch (Throwable failure) {
            filterResult = ResultKt.createFailure(failure);
        }
        Integer unknown = -1;
        // If the current filter cannot be read, -1 is stored, and restoreFocus later falls back to
        // ALL.
        int previousFilter = ((Number) (filterResult instanceof Result.Failure ? unknown : filterResult)).intValue();
        // The previous filter is saved before the change, so restoreFocus can undo it even after a
        // restart.
        prefs.edit().putBoolean("focusActive", true).putInt("focusPreviousFilter", previousFilter).apply();
        Object applied;
        try {
            notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALARMS);
            applied = Unit.INSTANCE;
        } catch (Throwable failure) {
            applied = ResultKt.createFailure(failure);
        }
        boolean failed = applied instanceof Result.Failure;
        // focusModeActive shows whether the system accepted the alarms-only filter.
        focusModeActive.setValue(!failed);
        message.setValue(!failed ? "Modo concentraci\u00f3n activo: solo alarmas." : "Android rechaz\u00f3 el cambio.");
    }

    /** Voces listas para la nota; si falta la muestra, se anota y opcionalmente se pide su carga */
    public final VoiceLookup lookupVoices(int note, int velocity, boolean loadMissing, boolean urgent) {
        ArrayList voices = new ArrayList<>(2);
        ArrayList missing = new ArrayList<>(1);
        // Example: velocity 100 gives layer 7.
        int layer = VelocityLayers.layerFor(velocity);
        // With the grand off, neither a voice nor a missing entry is produced, so sendNoteBatch
        // drops the note and it is never deferred.
        if (getActivePatch().grandOn) {
            // No sample near the note also produces nothing.
            Integer sampleNote = this.sampleBank.nearestSampleNote(note);
            if (sampleNote != null) {
                SampleLibrary sampleBank = this.sampleBank;
                int key = sampleNote;
                SampleBlock block;
                // Synchronised on the sample bank, so the name check and the map read see one
                // consistent state; keys look like "g:60:7".
                synchronized (sampleBank) {
                    // Any other instrument name yields no block, so the note counts as missing.
                    if (!Intrinsics.areEqual(sampleBank.instrumentName, "grand-piano")) {
                        block = null;
                    } else {
                        block = (SampleBlock) sampleBank.samples.get("g:" + key + ":" + layer);
                    }
                }
                // Gain is 0.1 + 0.9 × (v / 127)^1.5 with v clamped to 1..127: 127 gives 1.0, 64
                // about 0.42 and 1 about 0.10.
                if (block != null) {
                    // Example: sample 60 with grandOctave 0 gives root 72, so note 60 plays at
                    // ratio 2^(-12/12) = 0.5; grandOctave 12 gives root 60 and ratio 1.
                    int rootNote = sampleNote.intValue() + 12 - getActivePatch().grandOctave;
                    voices.add(new Voice(block.pcm, block.frameCount, Math.pow(2.0, (note - rootNote) / 12.0),
                            (float) (Math.pow(RangesKt.coerceIn(velocity, 1, 127) / 127.0, 1.5) * 0.9 + 0.1)));
                } else {
                    // The 0 only marks that something is missing; callers test the list for
                    // emptiness.
                    missing.add(Integer.valueOf(0));
                    if (loadMissing) {
                        // urgent is passed through to requestLoad unchanged.
                        this.sampleBank.requestLoad(sampleNote, layer, urgent);
                    }
                }
            }
        }
        return new VoiceLookup(voices, missing);
    }

    /**
     * Only an item already in catalogItems counts, so refreshCatalog must have run. The catalog
     * must then be authorized and the item NOT_INSTALLED, the same test downloadPack applies.
     */
    public final boolean canDownload(String id) {
        Catalog catalog = catalogCache;
        boolean result = false;
        if (catalog == null) {
            catalog = bundledCatalog;
            if (catalog == null) {
                return false;
            }
        }
        CatalogItem item = null;
        for (Object candidate : getCatalogItems()) {
            if (Intrinsics.areEqual(((CatalogItem) candidate).entry.id, id)) {
                item = (CatalogItem) candidate;
                break;
            }
        }
        if (item == null) {
            return false;
        }
        return catalog.authorized && item.state == InstallState.NOT_INSTALLED ? true : result;
    }

    public final void cancelLearn() {
        Future future = learnTimeoutFuture;
        if (future != null) {
            // cancel(false) lets a timeout that is already running finish.
            future.cancel(false);
        }
        ParamController controller = this.midiSession;
        // listener holds the parameter being learned, which assignControl reads; clearing it ends
        // the learn.
        controller.listener = null;
        controller.handled = false;
        learningParam.setValue(null);
        // Both last-assigned values are cleared together with the learned parameter.
        lastAssignedSource.setValue(null);
        lastAssignedTarget.setValue(null);
    }

    public final void checkForUpdates() {
        // Evita comprobaciones simultáneas
        b4.p_2 gate = this.updateGate;
        boolean shouldStart;
        // Test and set happen under one lock, so concurrent calls start at most one check.
        synchronized (gate.b) {
            if (gate.a_3) {
                shouldStart = false;
            } else {
                gate.a_3 = true;
                shouldStart = true;
            }
        }
        if (!shouldStart) {
            return;
        }
        updateState.setValue(UpdateStatus.CHECKING);
        setUpdateStatus("Comprobando\u2026");
        // The check itself runs on a new thread named update-check.
        ThreadsKt.thread(true, false, null, "update-check", -1, new ViewModelTask(this, 1));
    }

    /** Informa al volver de cómo acabó la instalación de pendingUpdateVersion (installed: versionCode instalado o null) */
    public final void onPendingUpdate(Integer installed, int pending) {
        // Runs the task on the caller's thread, not in the background.
        new app.dalnobex.UpdateStatusTask(this, installed, pending).run();
    }

    public final void clearPendingEvents() {
        // Under pendingLock, so a flush in progress finishes before the lists are cleared.
        synchronized (pendingLock) {
            pendingBatches.clear();
            pendingEvents.clear();
        }
    }

    public final void downloadPack(String id) {
        Catalog catalog = this.catalogCache;
        if (catalog == null) {
            // Falls back to the bundled catalog; with neither, the method does nothing.
            catalog = this.bundledCatalog;
        }
        CatalogItem item = null;
        for (Object candidate : getCatalogItems()) {
            if (((CatalogItem) candidate).entry.id.equals(id)) {
                item = (CatalogItem) candidate;
                break;
            }
        }
        // An unknown id also ends silently.
        if (catalog != null && item != null) {
            CatalogEntry entry = item.entry;
            if (catalog.authorized && item.state == InstallState.NOT_INSTALLED) {
                String packId = entry.packId;
                String manifestUrl = entry.manifestUrl;
                String baseUrl = entry.baseUrl;
                Map entryUrls = entry.fileUrls;
                // With no fileUrls, an empty file is written.
                Map fileUrls = entryUrls == null ? MapsKt.emptyMap() : entryUrls;
                Pair[] inputPairs = new Pair[4];
                Context context = this.context;
                File filesDir = context.getFilesDir();
                String urlsName = b.b_2.m("pack-urls-", packId, ".txt");
                File urlsFile = new File(filesDir, urlsName);
                // Writes one entry per line to pack-urls-<packId>.txt; only the file's path goes
                // into the work input.
                FilesKt.writeText(urlsFile, CollectionsKt.joinToString((Iterable) fileUrls.entrySet(), "\n", "", "", -1, "...", new c1_2(5)), Charsets.UTF_8);
                b4.j_2 builder = new b4.j_2(PackDownloadWorker.class);
                inputPairs[0] = new Pair("packId", packId);
                inputPairs[1] = new Pair("manifestUrl", manifestUrl);
                inputPairs[2] = new Pair("baseUrl", baseUrl);
                String urlsPath = urlsFile.getAbsolutePath();
                inputPairs[3] = new Pair("fileUrlsPath", urlsPath);
                v0_2 dataBuilder = new v0_2(3);
                for (int i = 0; i < 4; i++) {
                    Pair pair = inputPairs[i];
                    String key = (String) pair.getFirst();
                    dataBuilder.c(pair.getSecond(), key);
                }
                q4.h_2 inputData = dataBuilder.b();
                ((z4.q_2) builder.c).e = inputData;
                TimeUnit unit = TimeUnit.SECONDS;
                builder.a = true;
                z4.q_2 workSpec = (z4.q_2) builder.c;
                workSpec.l = 1;
                // A 30 s backoff. The checks below warn outside 10 s to 5 h, and the value is
                // clamped into that range, so 30000 ms stays as it is.
                long backoffMillis = unit.toMillis(30L);
                String logTag = z4.q_2.y;
                if (backoffMillis > 18000000L) {
                    q4.u_2.e().h(logTag, "Backoff delay duration exceeds maximum value");
                }
                if (backoffMillis < 10000L) {
                    q4.u_2.e().h(logTag, "Backoff delay duration less than minimum value");
                }
                workSpec.m = RangesKt.coerceIn(backoffMillis, 10000L, 18000000L);
                Object networkDefaults = a5.k_2.b;
                LinkedHashSet triggers = new LinkedHashSet<>();
                a5.k_2 networkRequest = new a5.k_2(null);
                Set triggerSet = CollectionsKt.toSet(triggers);
                q4.d_2 constraints = new q4.d_2(networkRequest, 2, false, false, false, false, -1L, -1L, triggerSet);
                ((z4.q_2) builder.c).j = constraints;
                // The work is tagged pack:<packId>.
                String tag = "pack:".concat(packId);
                ((LinkedHashSet) builder.d).add(tag);
                q4.v_2 request = builder.a();
                r4.q_2 workManager = r4.q_2.S(context);
                // pack-download-<packId> is the same name getPackProgress queries.
                String workName = "pack-download-".concat(packId);
                List requests = CollectionsKt.listOf(request);
                new r4.n_2(workManager, workName, requests).S();
                postNotice("Descarga iniciada: ".concat(entry.title));
                // Refreshing at once lets the item show DOWNLOADING as soon as its status text
                // starts with "en cola" or "descargando".
                refreshCatalog();
                return;
            }
            // Reached for any found item that fails the authorized and NOT_INSTALLED test.
            postNotice("Descarga no disponible: la publicaci\u00f3n del cat\u00e1logo est\u00e1 pendiente de autorizaci\u00f3n.");
        }
    }

    /**
     * Prefers the in-process download counters when they belong to this pack; otherwise it reads
     * the last work record for the pack. An unknown id or any failure gives null.
     */
    public final DownloadProgress getPackProgress(String id) {
        CatalogItem item = null;
        for (Object candidate : getCatalogItems()) {
            if (((CatalogItem) candidate).entry.id.equals(id)) {
                item = (CatalogItem) candidate;
                break;
            }
        }
        if (item != null) {
            String packId = item.entry.packId;
            // Progreso de la descarga local en curso
            DownloadProgress local;
            if (download.DownloadProgress.hasProgress && Intrinsics.areEqual(download.DownloadProgress.packId, packId)) {
                local = new DownloadProgress(download.DownloadProgress.done, download.DownloadProgress.total);
            } else {
                local = null;
            }
            if (local != null) {
                return local;
            }
            // Estado del trabajo en WorkManager
            Context context = this.context;
            try {
                List workInfos = (List) r4.q_2.S(context).T("pack-download-".concat(packId)).e.get();
                b0_2 info = (b0_2) CollectionsKt.lastOrNull(workInfos);
                if (info != null) {
                    q4.h_2 progress = info.d;
                    int state = info.l;
                    // done and total come from the work's progress data; the three flags compare
                    // the work state with 2, 6 and 4.
                    return new DownloadProgress(progress.b("done"), progress.b("total"), state == 2, state == 6, state == 4);
                }
            } catch (Throwable failure) {
                // Any failure while querying returns null.
                ResultKt.createFailure(failure);
                return null;
            }
        }
        return null;
    }

    public final String exportPrograms() {
        Object fallback = "0";
        Context context = this.context;
        // Reads presetList, not the disk, so the export holds what refreshPresetList last found.
        Iterable presets = (List) presetList.getValue();
        ArrayList programs = new ArrayList<>();
        for (Preset preset : (Iterable<Preset>) presets) {
            Patch patch = programStore.loadPreset(preset.id);
            Pair pair;
            // Presets that fail to load are left out without notice.
            if (patch != null) {
                String presetId = preset.id;
                pair = new Pair(presetId, patch);
            } else {
                pair = null;
            }
            if (pair != null) {
                programs.add(pair);
            }
        }
        int i = 0;
        Object versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (versionName == null) {
                // A missing version name becomes "0".
                versionName = "0";
            }
        } catch (Throwable failure) {
            versionName = ResultKt.createFailure(failure);
        }
        String appVersion = (String) (!(versionName instanceof Result.Failure) ? versionName : fallback);
        // The timestamp is in UTC, and the US locale keeps its digits ASCII.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String exportedAt = format.format(new Date());
        ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(programs, 10));
        int size = programs.size();
        while (i < size) {
            Pair[] fields = new Pair[2];
            Object item = programs.get(i);
            i++;
            Pair pair = (Pair) item;
            String presetId = (String) pair.getFirst();
            Patch patch = (Patch) pair.getSecond();
            fields[0] = new Pair("id", presetId);
            // Each program is stored as its id plus the patch's field map.
            LinkedHashMap values = patch.toMap();
            fields[1] = new Pair("patch", values);
            entries.add(MapsKt.mapOf(fields));
        }
        Pair[] document = new Pair[5];
        // Top-level keys: format, formatVersion 1, exportedAt, app and programs.
        document[0] = new Pair("format", "obystage-programs");
        Integer formatVersion = 1;
        document[1] = new Pair("formatVersion", formatVersion);
        document[2] = new Pair("exportedAt", exportedAt);
        document[3] = new Pair("app", appVersion);
        document[4] = new Pair("programs", entries);
        return c0_2.R(MapsKt.mapOf(document), "  ");
    }

    /** Asigna el control al parámetro en aprendizaje; reasignar reemplaza la entrada anterior */
    public final void assignControl(ControlId control) {
        MappingMode mode = (MappingMode) assignMode.getValue();
        ParamController controller = this.midiSession;
        // listener holds the parameter being learned. With none, the mappings stay as they are but
        // are still published, and a notice is still posted.
        ControlParam param = (ControlParam) controller.listener;
        if (param != null) {
            // Learning ends before the mapping list changes.
            controller.listener = null;
            controller.handled = false;
            controller.removeParam(param);
            Object mappings = controller.parameters;
            ArrayList kept = new ArrayList<>();
            Iterator iterator = ((Iterable) mappings).iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                Mapping mapping = (Mapping) item;
                // Drops every mapping of this parameter and every mapping of the same control, so
                // each appears at most once: if the control bound to master is learned for cutoff,
                // master loses it.
                if (mapping.param != param && mapping.control.packedKey() != control.packedKey()) {
                    kept.add(item);
                }
            }
            // The new mapping is appended at the end of the list.
            controller.updateEntries(CollectionsKt.plus(kept, new Mapping(param, control, mode)));
            ((HashMap) controller.fingerprintKey).put(param, mode);
        }
        publishMappings();
        lastAssignedSource.setValue(null);
        lastAssignedTarget.setValue(null);
        // The label is found through the controller's map by packed key; no match gives an empty
        // label.
        Mapping assigned = (Mapping) ((HashMap) controller.lookup).get(control.packedKey());
        ControlParam assignedParam;
        String label;
        if (assigned == null || (assignedParam = assigned.param) == null || (label = assignedParam.label) == null) {
            label = "";
        }
        postNotice("Asignado: " + label + " \u2190 " + control.getLabel());
    }

    /** Agrupa las notas pendientes; si faltan muestras, las pide y aplaza el lote */
    public final void flushPendingEvents() {
        // StateWriter kind 6 also enters here while holding the lock; the monitor is reentrant.
        synchronized (pendingLock) {
            if (!pendingEvents.isEmpty()) {
                long now = System.currentTimeMillis();
                // Events are copied and cleared in one step, so notes arriving later start a new
                // flush.
                ArrayList events = new ArrayList<>(pendingEvents);
                pendingEvents.clear();
                ArrayList batches = pendingBatches;
                ListIterator iterator = batches.listIterator(batches.size());
                TimedList recent = null;
                // Searches from the newest batch back for one started within 25 ms: a batch from
                // 10 ms ago absorbs these notes, one from 30 ms ago does not.
                while (iterator.hasPrevious()) {
                    TimedList candidate = (TimedList) iterator.previous();
                    if (now - candidate.startTime <= 25L) {
                        recent = candidate;
                        break;
                    }
                }
                if (recent != null) {
                    // Notes joining a waiting batch ask for their missing samples too.
                    for (Object item : events) {
                        IntPair event = (IntPair) item;
                        // Joining notes request urgent loads of their missing samples.
                        lookupVoices(event.first, event.second, true, true);
                    }
                    recent.items.addAll(events);
                    // The deadline moves to at least now + 60 ms and is never shortened.
                    recent.deadline = Math.max(recent.deadline, now + 60L);
                    scheduleDrain();
                    return;
                }
                ArrayList lookups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(events, 10));
                int size = events.size();
                int i = 0;
                while (i < size) {
                    Object item = events.get(i);
                    i++;
                    IntPair event = (IntPair) item;
                    // The first pass looks up without loading, only to find out whether anything
                    // is missing.
                    VoiceLookup lookup = lookupVoices(event.first, event.second, false, false);
                    lookups.add(new Pair(event, lookup));
                }
                boolean anyMissing = false;
                int lookupCount = lookups.size();
                for (int index = 0; index < lookupCount; index++) {
                    if (!((VoiceLookup) ((Pair) lookups.get(index)).getSecond()).missing.isEmpty()) {
                        anyMissing = true;
                        break;
                    }
                }
                // One missing sample holds back the whole group, so the notes of a chord wait
                // together; the batch gets the deadline now + 60 ms.
                if (anyMissing) {
                    int index = 0;
                    while (index < lookupCount) {
                        Object item = lookups.get(index);
                        index++;
                        Pair pair = (Pair) item;
                        IntPair event = (IntPair) pair.getFirst();
                        if (!((VoiceLookup) pair.getSecond()).missing.isEmpty()) {
                            lookupVoices(event.first, event.second, true, true);
                        }
                    }
                    pendingBatches.add(new TimedList(events, 60L + now, now));
                    // Counts every deferred note, not only the ones with missing samples.
                    deferredNotes.addAndGet(events.size());
                    scheduleDrain();
                } else {
                    // Everything is loaded, so the notes are sent at once.
                    sendNoteBatch(lookups);
                }
                // Precarga de las notas vecinas
                int eventCount = events.size();
                int index = 0;
                while (index < eventCount) {
                    Object item = events.get(index);
                    index++;
                    IntPair event = (IntPair) item;
                    int note = event.first;
                    int velocity = event.second;
                    SampleLibrary sampleBank = this.sampleBank;
                    int layer = VelocityLayers.layerFor(velocity);
                    // Notes one and two semitones either side are loaded in the background at the
                    // same layer; this runs only when no recent batch was joined.
                    int[] offsets = {-2, -1, 1, 2};
                    for (int k = 0; k < 4; k++) {
                        Integer sampleNote = sampleBank.nearestSampleNote(offsets[k] + note);
                        if (sampleNote != null) {
                            sampleBank.requestLoad(sampleNote, layer, false);
                        }
                    }
                }
                return;
            }
        }
    }

    public final String getActiveInstrument() {
        return (String) activeInstrument.getValue();
    }

    public final boolean isImporting() {
        return (Boolean) importing.getValue();
    }

    public final List getCatalogItems() {
        return (List) catalogItems.getValue();
    }

    public final LibraryState getLibraryStatusInfo() {
        return (LibraryState) libraryStatusInfo.getValue();
    }

    public final DownloadProgress getDownloadProgress() {
        return (DownloadProgress) downloadProgress.getValue();
    }

    public final Patch getActivePatch() {
        return (Patch) currentPatch.getValue();
    }

    /**
     * Same value as getActivePatch.
     */
    public final Patch settings() {
        return getActivePatch();
    }

    /**
     * Same value as getLibraryStatusInfo.
     */
    public final LibraryState libraryProgress() {
        return getLibraryStatusInfo();
    }

    /** onStop detiene el motor de audio; true lo arranca */
    public final void setRunning(boolean running) {
        if (running) {
            startAudio();
        } else {
            // Stopping leaves audioSuspended and the status texts unchanged.
            audioEngine.stop();
        }
    }

    /** Precarga las muestras; con rescan vuelve antes a indexar las carpetas */
    public final void refreshLibrary(boolean rescan) {
        if (rescan) {
            // The rescan runs first so preloadSamples sees the new note list; both run on the
            // caller's thread, which refreshCatalog makes a background one.
            sampleBank.scanSamples();
        }
        preloadSamples();
    }

    /** Ajustes guardados al arrancar: el modo concentración y el acceso a No molestar */
    public final void restoreSettings() {
        // Only the focus and permission state are refreshed here.
        refreshDndState();
    }

    /**
     * Parses the JSON, writes each acceptable program as a new preset and sets a summary notice;
     * existing presets are never overwritten.
     */
    public final ImportSummary importPrograms(String json) {
        String empty = "";
        PresetStore store = this.programStore;
        ImportSummary summary;
        summarize:
        {
            ArrayList parsed;
            try {
                parsed = app.util.CompatUtils.parseProgramsJson(json);
            } catch (IllegalArgumentException e) {
                String message;
                summary = new ImportSummary(0, 0, 0,
                        CollectionsKt.listOf((message = e.getMessage()) == null ? "archivo inv\u00e1lido" : message));
                break summarize;
            }
            ArrayList errors = new ArrayList<>();
            int size = parsed.size();
            int imported = 0;
            int renamed = 0;
            int skipped = 0;
            int index = 0;
            while (index < size) {
                Object item = parsed.get(index);
                index++;
                Pair pair = (Pair) item;
                String fileName = (String) pair.getFirst();
                Patch patch = (Patch) pair.getSecond();
                // The factory id counts as skipped, not as an error.
                if (Intrinsics.areEqual(fileName, "default")) {
                    skipped++;
                    continue;
                }
                if (fileName == null) {
                    fileName = "";
                }
                String baseName = patch.name;
                // The file name must start with a lowercase letter or digit, followed by up to 63
                // lowercase letters, digits or hyphens: "warm-pad" passes, while "Warm Pad" fails
                // and becomes an error.
                Pattern pattern = Pattern.compile("^[a-z0-9][a-z0-9-]{0,63}$");
                Preset preset;
                // An id already in the store is refused rather than replaced.
                if (pattern.matcher(fileName).matches() && !fileName.equals("default") && !store.presetExists(fileName)) {
                    // The name is made unique, and a program whose name changed counts as renamed.
                    String name = store.uniqueName(baseName);
                    store.writePreset(fileName, Patch.copy(patch, name, false, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, false, 0.0F,
                            0.0F, false, 0.0F, 0, 0.0F, 65533));
                    preset = new Preset(fileName, name, false);
                } else {
                    preset = null;
                }
                if (preset == null) {
                    errors.add("no se pudo importar \u00ab" + baseName + "\u00bb");
                    continue;
                }
                imported++;
                if (!Intrinsics.areEqual(preset.name, baseName)) {
                    renamed++;
                }
            }
            summary = new ImportSummary(imported, renamed, skipped, errors);
        }
        refreshPresetList();
        List errors = summary.errors;
        String text;
        // Example: 3 imported and 1 renamed gives "Importados 3 programa(s) · 1 renombrado(s)".
        if (errors.isEmpty()) {
            StringBuilder msg = new StringBuilder("Importados ");
            msg.append(summary.imported);
            msg.append(" programa(s)");
            int renamed = summary.renamed;
            if (renamed > 0) {
                msg.append(" \u00b7 ");
                msg.append(renamed);
                msg.append(" renombrado(s)");
            }
            int skipped = summary.skipped;
            if (skipped > 0) {
                msg.append(" \u00b7 ");
                msg.append(skipped);
                msg.append(" omitido(s)");
            }
            text = msg.toString();
        } else {
            // When there are errors, only the first is shown and the counts are left out, even
            // though the valid programs were already written.
            String first = (String) CollectionsKt.firstOrNull(errors);
            text = "Importaci\u00f3n rechazada: ".concat(first != null ? first : empty);
        }
        setNotice(text);
        // The same stamp that postNotice sets.
        lastNoticeMillis = System.currentTimeMillis();
        return summary;
    }

    public final void loadPreset(String id) {
        Patch patch = programStore.loadPreset(id);
        // An unreadable file leaves the current patch unchanged and refreshes the list.
        if (patch == null) {
            setNotice("No se pudo cargar el preset: el archivo est\u00e1 da\u00f1ado.");
            refreshPresetList();
            return;
        }
        setCurrentPatch(patch);
        // savedPatch becomes this patch, so presetModified starts out false.
        savedPatch = patch;
        setCurrentPresetId(id);
        setCurrentPresetName(patch.name);
        setPresetModified(false);
        prefs.edit().putString("lastPreset", id).apply();
        // Unlike savePreset, this also sends the patch to the engine.
        audioEngine.applyPatch(patch);
        midiSession.collectActiveIds();
        setActiveDialog(null);
    }

    public final void cyclePreset(int delta) {
        List presets = (List) presetList.getValue();
        if (presets.isEmpty()) {
            return;
        }
        Iterator iterator = presets.iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // If the current id is not in the list, index becomes -1, so delta 1 lands on the
                // first preset.
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(((Preset) iterator.next()).id, (String) currentPresetId.getValue())) {
                break;
            }
            index++;
        }
        // Java's % keeps the sign, so the next line adds the size first: with 5 presets, index 0
        // and delta -1, next is -1 and (5 - 1) % 5 = 4 selects the last preset.
        int next = (index + delta) % presets.size();
        loadPreset(((Preset) presets.get((presets.size() + next) % presets.size())).id);
    }

    public final void postNotice(String text) {
        setNotice(text);
        // Records when the notice was set.
        lastNoticeMillis = System.currentTimeMillis();
    }

    public final void openDndSettings() {
        Intent intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Object result;
        try {
            context.startActivity(intent);
            result = Unit.INSTANCE;
        } catch (Throwable failure) {
            result = ResultKt.createFailure(failure);
        }
        // A toast appears only when the activity cannot be started.
        if (p5.j_2.a(result) != null) {
            toastMessage.setValue("No se pudo abrir los ajustes de acceso.");
        }
    }

    /** Solo abre enlaces https */
    public final void openUrl(String url) {
        // Non-https links are ignored without feedback, and a failed start is swallowed as well.
        if (!StringsKt.startsWith(url, "https://", false)) {
            return;
        }
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        } catch (Throwable failure) {
            ResultKt.createFailure(failure);
            return;
        }
    }

    public final float getParamValue(ControlParam param) {
        // The cases follow ControlParam's declaration order, which PatchTransform's FIELD_BITS
        // also relies on.
        switch (param.ordinal()) {
            case 0:
                return getActivePatch().grandVolume;
            case 1:
                return getActivePatch().master;
            case 2:
                return getActivePatch().eqLow;
            case 3:
                return getActivePatch().eqMid;
            case 4:
                return getActivePatch().eqHigh;
            case 5:
                return getActivePatch().eqPresence;
            case 6:
                return getActivePatch().cutoffHz;
            case 7:
                return getActivePatch().resonance;
            case 8:
                return getActivePatch().reverbAmount;
            case 9:
                // Switches report 1.0 when on and 0.0 when off, matching PatchTransform's 0.5
                // threshold.
                if (getActivePatch().grandOn) {
                    break;
                }
                return 0.0F;
            case 10:
                if (getActivePatch().eqOn) {
                    break;
                }
                return 0.0F;
            case 11:
                if (getActivePatch().filterOn) {
                    break;
                }
                return 0.0F;
            case 12:
                if (getActivePatch().reverbOn) {
                    break;
                }
                return 0.0F;
            case 13:
                // The integer octave is returned as a float.
                return getActivePatch().grandOctave;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return 1.0F;
    }

    public final void publishMappings() {
        ParamController controller = this.midiSession;
        Object mappings = controller.parameters;
        // The UI value is set before saving, so it updates even when saving fails.
        controlMappings.setValue(mappings);
        try {
            midiStore.saveMappings((List) controller.parameters);
            return;
        } catch (Throwable failure) {
            // Save failures are dropped without any notice.
            ResultKt.createFailure(failure);
            return;
        }
    }
}
