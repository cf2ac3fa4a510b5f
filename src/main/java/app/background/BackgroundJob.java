/*
 * Runs one of three unrelated jobs chosen by kind. Each job reads its inputs from the four untyped
 * captured fields, so the caller must pass objects of the types that case casts to. Kind 0 moves a
 * running work item to the foreground and notifies the foreground service. Kind 1 copies the
 * entries of an archive into local library folders, checking free space, size and SHA-256, records
 * each verified file in a journal, and posts a report to the view model's handler. Any other kind
 * updates a zoom state's target. Every Throwable raised inside is rethrown unchanged through
 * sneakyThrow.
 */
package app.background;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.foreground.SystemForegroundService;

import app.background.s_2;

import codec.StateCodec;
import app.engine.StageViewModel;
import app.engine.StatusTextTask;
import app.library.ArchiveSource;
import app.library.Hex;
import app.library.LibraryImporter;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import library.ImportReport;
import app.library.InputSource;
import app.library.LibraryState;
import app.library.Manifest;
import app.library.ManifestEntry;
import parsing.JournalLineParser;
import presets.PresetStore;
import progress.ProgressCallback;
import zoom.Dispatcher;
import zoom.ZoomDefaults;
import zoom.ZoomJob;
import zoom.ZoomSource;
import zoom.ZoomState;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Runs one of several captured jobs; {@code kind} selects which one.
 */
public final class BackgroundJob implements Function0 {

    /**
     * Selects the branch of invoke: 0 and 1 have their own cases, and every other value runs the
     * zoom update.
     */
    public final int kind;
    /**
     * Untyped inputs whose meaning depends on kind; each case casts first to fourth to its own
     * types, so a mismatch fails with ClassCastException when invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * kind is the last argument although it is the first field assigned; no argument is checked
     * here.
     */
    public BackgroundJob(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        // The catch at the end passes any Throwable on unchanged, so checked exceptions from file
        // I/O or MessageDigest reach the caller without being declared.
        try {
            switch (this.kind) {
                case 0: {
                    ForegroundUpdater foregroundUpdater = (ForegroundUpdater) this.first;
                    UUID uuid = (UUID) this.second;
                    q4.l_2 foregroundInfo = (q4.l_2) this.third;
                    Context context = (Context) this.fourth;
                    // The UUID's string form is the key for both the work-spec lookup and the
                    // processor's maps.
                    String workSpecId = uuid.toString();
                    z4.q_2 workSpec = foregroundUpdater.workSpecDao.i(workSpecId);
                    // Fails before anything is started when no spec exists for the id or when the
                    // b.b_2.a check on its b_3 field holds.
                    if (workSpec == null || b.b_2.a(workSpec.b_3)) {
                        throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    r4.e_2 processor = foregroundUpdater.processor;
                    // Holding processor.k makes the remove from g and the put into f a single step
                    // for other threads that lock the same object.
                    synchronized (processor.k) {
                        q4.u_2.e().f(r4.e_2.l, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                        r4.e0_2 workerWrapper = (r4.e0_2) processor.g.remove(workSpecId);
                        // remove returns null when g has no entry for this id; then no foreground
                        // start is requested, but the notify intent below is still sent.
                        if (workerWrapper != null) {
                            // The object made by s_2.a is created and acquired only while
                            // processor.a is null, so later moves reuse the first one.
                            if (processor.a == null) {
                                (processor.a = s_2.a(processor.b, "ProcessorForegroundLck")).acquire();
                            }
                            // The wrapper is stored in f under the same id it had in g.
                            processor.f.put(workSpecId, workerWrapper);
                            Intent startIntent = SystemForegroundDispatcher.createStartForegroundIntent(processor.b, s3.a_2.c(workerWrapper.a_3), foregroundInfo);
                            processor.b.startForegroundService(startIntent);
                        }
                    }
                    // The id and generation sent below come from the work spec found above, not
                    // from the wrapper.
                    z4.j_2 generationalId = s3.a_2.c(workSpec);
                    Intent intent = new Intent(context, SystemForegroundService.class);
                    // The notification id, service type and notification are taken from
                    // foregroundInfo fields a, b and c.
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
                    intent.putExtra("KEY_WORKSPEC_ID", generationalId.a);
                    intent.putExtra("KEY_GENERATION", generationalId.b_3);
                    // This second intent goes through startService rather than
                    // startForegroundService.
                    context.startService(intent);
                    return null;
                }
                // Kind 1: imports every manifest entry found in archiveSource, producing exactly
                // one ImportReport whichever way the scan ends.
                case 1: {
                    LibraryImporter importCollectionUseCase = (LibraryImporter) this.first;
                    ArchiveSource archiveSource = (ArchiveSource) this.second;
                    StageViewModel stageViewModel = (StageViewModel) this.third;
                    String sourceLabel = (String) this.fourth;
                    // The LongRef is handed to the ProgressCallback together with the view model;
                    // this method never reads it.
                    Ref.LongRef ref = new Ref.LongRef();
                    ProgressCallback progressCallback = new ProgressCallback(3, ref, stageViewModel);
                    Function0 freeSpace = importCollectionUseCase.freeSpace;
                    // EmptyList.INSTANCE is passed as the error, missing and unrecognized lists in
                    // reports built before any entry is processed.
                    EmptyList emptyList = EmptyList.INSTANCE;
                    PresetStore layout = importCollectionUseCase.layout;
                    Manifest manifest = importCollectionUseCase.manifest;
                    List<ManifestEntry> entries = manifest.entries;
                    // errors has no size cap, while missing and unrecognized keep at most 40 names
                    // each.
                    ArrayList<String> errors = new ArrayList<>();
                    ArrayList<String> missing = new ArrayList<>();
                    ArrayList<String> unrecognized = new ArrayList<>();
                    ImportReport importReport;
                    // Every break out of this block leaves importReport assigned, so the rescan,
                    // preload and post below run for all outcomes.
                    scan: {
                        List<InputSource> sources;
                        try {
                            // A failure to list the archive ends the scan with a message report
                            // whose byte count is 0 and whose lists are empty.
                            sources = archiveSource.listFiles();
                        } catch (Exception ex) {
                            File stateFile = new File(layout.directory, "state.txt");
                            LibraryState state;
                            if (!stateFile.isFile()) {
                                state = new LibraryState();
                            } else {
                                Object parsed;
                                try {
                                    parsed = StateCodec.parse(FilesKt.readText(stateFile, Charsets.UTF_8));
                                } catch (Throwable t) {
                                    parsed = ResultKt.createFailure(t);
                                }
                                LibraryState fallback = new LibraryState();
                                // If parsing throws, or yields a Result.Failure value, an empty
                                // LibraryState is reported instead of failing the job.
                                state = (LibraryState) (parsed instanceof Result.Failure ? fallback : parsed);
                            }
                            // The message joins the exception's simple class name and its message;
                            // a null message appears as the text null.
                            String message = "no se pudo leer la carpeta de origen: " + ex.getClass().getSimpleName()
                                    + ": " + ex.getMessage();
                            // freeSpace is invoked anew for each report, so the figure is taken
                            // when that report is built.
                            long freeBytes = ((Number) freeSpace.invoke()).longValue();
                            importReport = new ImportReport(message, false, false, 0L, freeBytes, emptyList, emptyList, emptyList, state);
                            break scan;
                        }
                        File root = layout.directory;
                        // Both grand and ep must exist or be created, mkdirs running only when the
                        // folder is missing; if either fails, the else branch reports a storage
                        // error and nothing is copied.
                        if ((new File(root, "grand").isDirectory() || new File(root, "grand").mkdirs())
                                && (new File(root, "ep").isDirectory() || new File(root, "ep").mkdirs())) {
                            // Match each source file to a manifest entry, by exact name first
                            HashMap<String, InputSource> sourcesByEntry = new HashMap<>();
                            for (InputSource source : sources) {
                                String name = source.getName();
                                // Exact name lookup comes first. Otherwise the first manifest
                                // entry for which StringsKt.equals holds is used.
                                ManifestEntry match = (ManifestEntry) manifest.byName.get(name);
                                if (match == null) {
                                    Iterator<ManifestEntry> it = entries.iterator();
                                    while (true) {
                                        ManifestEntry candidate;
                                        if (it.hasNext()) {
                                            candidate = it.next();
                                            // The third argument true makes the comparison ignore
                                            // case, so a source named Song.MP3 matches an entry
                                            // named song.mp3.
                                            if (!StringsKt.equals(candidate.name, name, true)) {
                                                continue;
                                            }
                                        } else {
                                            candidate = null;
                                        }
                                        match = candidate;
                                        break;
                                    }
                                }
                                if (match == null) {
                                    // Only the first 40 unmatched names are kept; later ones are
                                    // dropped without notice.
                                    if (unrecognized.size() < 40) {
                                        unrecognized.add(source.getName());
                                    }
                                } else {
                                    // Keyed by the manifest entry's own name, so a
                                    // case-insensitive match is later found under the manifest
                                    // spelling; when two sources match one entry, the first listed
                                    // keeps it.
                                    sourcesByEntry.putIfAbsent(match.name, source);
                                }
                            }

                            // Maps entry names to values read from import-journal.tsv and, later
                            // in this run, to hash, tab and size for each file copied.
                            HashMap<String, String> journal = new HashMap<>();
                            File journalFile = new File(root, "import-journal.tsv");
                            if (journalFile.isFile()) {
                                try {
                                    FilesKt.forEachLine(journalFile, Charsets.UTF_8, new JournalLineParser(10, journal));
                                } catch (Throwable t) {
                                    // A read or parse failure is ignored, and the job continues
                                    // with whatever journal then holds.
                                    ResultKt.createFailure(t);
                                }
                            }

                            // pending keeps manifest order, which is the order files are copied
                            // and progress is reported.
                            ArrayList<ManifestEntry> pending = new ArrayList<>();
                            for (ManifestEntry entry : entries) {
                                // Entries that isUpToDate finds recorded in the journal are
                                // skipped and excluded from totalSize.
                                if (!importCollectionUseCase.isUpToDate(entry, journal)) {
                                    pending.add(entry);
                                }
                            }

                            // Sums sizes of pending entries only; pending sizes of 30 MiB and 70
                            // MiB give 104857600.
                            long totalSize = 0L;
                            for (ManifestEntry entry : pending) {
                                totalSize += entry.size;
                            }

                            long freeBytes = ((Number) freeSpace.invoke()).longValue();
                            // A free-space figure below 1 skips the space check entirely and the
                            // import goes ahead.
                            if (1L <= freeBytes) {
                                // Keep a 64 MiB margin above the bytes still to import
                                long required = totalSize + 67108864L;
                                if (freeBytes <= required) {
                                    File stateFile = new File(root, "state.txt");
                                    LibraryState state;
                                    if (!stateFile.isFile()) {
                                        state = new LibraryState();
                                    } else {
                                        Object parsed;
                                        try {
                                            parsed = StateCodec.parse(FilesKt.readText(stateFile, Charsets.UTF_8));
                                        } catch (Throwable t) {
                                            parsed = ResultKt.createFailure(t);
                                        }
                                        LibraryState fallback = new LibraryState();
                                        state = (LibraryState) (parsed instanceof Result.Failure ? fallback : parsed);
                                    }
                                    // The low-space report is the only one with the third flag
                                    // true; its byte figure is required rather than totalSize, and
                                    // only the unrecognized list is filled.
                                    importReport = new ImportReport(null, false, true, required, freeBytes, emptyList, emptyList, unrecognized, state);
                                    break scan;
                                }
                            }

                            int total = pending.size();
                            // One 1 MiB buffer is reused for every entry's copy.
                            byte[] buffer = new byte[1048576];
                            Iterator<ManifestEntry> iterator = pending.iterator();
                            // index advances once per pending entry, whether missing, rejected or
                            // copied, so the final report has index equal to total.
                            int index = 0;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    progressCallback.report(index, total, "");
                                    LibraryState state = importCollectionUseCase.runImport(journal, errors,
                                            importCollectionUseCase.countValid(journal) - (entries.size() - pending.size()), archiveSource.describe());
                                    importReport = new ImportReport(null, false, false, totalSize, freeBytes, errors, missing, unrecognized, state);
                                    break;
                                }
                                ManifestEntry entry = iterator.next();
                                String entryName = entry.name;
                                long expectedSize = entry.size;
                                // Cancellation is polled only between entries, so a copy in
                                // progress finishes first; the cancelled report has the second
                                // flag true, an empty missing list, and passes an empty string
                                // instead of archiveSource.describe().
                                if (stageViewModel.scanCancelled.get()) {
                                    LibraryState state = importCollectionUseCase.runImport(journal, errors,
                                            importCollectionUseCase.countValid(journal) - (entries.size() - pending.size()), "");
                                    importReport = new ImportReport(null, true, false, totalSize, freeBytes, errors, emptyList, unrecognized, state);
                                    break;
                                }
                                InputSource source = sourcesByEntry.get(entryName);
                                // Manifest entries with no matching source are recorded, up to 40
                                // names, with no progress report or error.
                                if (source == null) {
                                    if (missing.size() < 40) {
                                        missing.add(entryName);
                                    }
                                    index++;
                                    continue;
                                }
                                progressCallback.report(index, total, entryName);
                                String entryKind = entry.kind;
                                String expectedHash = entry.hash;
                                File targetDir;
                                // Only a kind exactly equal to ep goes to the ep folder; every
                                // other kind, including other casings, goes to grand.
                                if (entryKind.equals("ep")) {
                                    targetDir = new File(root, "ep");
                                } else {
                                    targetDir = new File(root, "grand");
                                }
                                // Checked before any file is opened, so a name such as ../x or a/b
                                // never resolves outside targetDir.
                                if (!isPlainFileName(entryName)) {
                                    errors.add(entryName + ": nombre de archivo no v\u00e1lido");
                                    index++;
                                    continue;
                                }
                                File targetFile = new File(targetDir, entryName);
                                File partFile = new File(targetDir, entryName + ".part");
                                try {
                                    // Removes a leftover .part from an earlier run; a delete
                                    // failure is swallowed.
                                    partFile.delete();
                                } catch (Throwable t) {
                                    ResultKt.createFailure(t);
                                }
                                // A fresh digest for each entry, so the hash covers exactly the
                                // bytes written for it.
                                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                                String failure;
                                copy: {
                                    // Copy into a .part file, then verify size and hash before promoting it
                                    long copied = 0L;
                                    try (InputStream in = source.open(); FileOutputStream out = new FileOutputStream(partFile)) {
                                        while (true) {
                                            int read = in.read(buffer);
                                            // read returns -1 at end of stream; a return of 0 also
                                            // ends the loop here.
                                            if (read <= 0) {
                                                break;
                                            }
                                            digest.update(buffer, 0, read);
                                            out.write(buffer, 0, read);
                                            copied += read;
                                        }
                                        // Flush and fd.sync push the data to storage before the
                                        // size and hash checks and the rename.
                                        out.flush();
                                        FileDescriptor fd = out.getFD();
                                        if (fd != null) {
                                            fd.sync();
                                        }
                                    } catch (Exception ex) {
                                        try {
                                            partFile.delete();
                                        } catch (Throwable t) {
                                            ResultKt.createFailure(t);
                                        }
                                        failure = b.b_2.m("no se pudo copiar (", ex.getClass().getSimpleName(), ")");
                                        break copy;
                                    }
                                    byte[] hashBytes = digest.digest();
                                    String actualHash = Hex.toHex(hashBytes);
                                    // Size is checked before the hash; 999 bytes copied against
                                    // 1000 expected gives tamaño 999≠1000.
                                    if (copied != expectedSize) {
                                        try {
                                            partFile.delete();
                                        } catch (Throwable t) {
                                            ResultKt.createFailure(t);
                                        }
                                        failure = "tama\u00f1o " + copied + "\u2260" + expectedSize;
                                        break copy;
                                    }
                                    // The hex string must equal the manifest hash exactly,
                                    // including letter case.
                                    if (!actualHash.equals(expectedHash)) {
                                        try {
                                            partFile.delete();
                                        } catch (Throwable t) {
                                            ResultKt.createFailure(t);
                                        }
                                        failure = "sha256 distinto";
                                        break copy;
                                    }
                                    // The old target is removed first so the rename does not
                                    // collide with it; if removal fails, the verified copy is
                                    // discarded.
                                    if (targetFile.exists() && !targetFile.delete()) {
                                        try {
                                            partFile.delete();
                                        } catch (Throwable t) {
                                            ResultKt.createFailure(t);
                                        }
                                        failure = "no se pudo reemplazar el archivo anterior";
                                        break copy;
                                    }
                                    // When rename fails the .part is copied over the target with
                                    // overwrite on and an 8 KiB buffer, and the .part is deleted
                                    // whether or not that copy worked.
                                    if (!partFile.renameTo(targetFile)) {
                                        Object copyResult;
                                        try {
                                            FilesKt.copyTo(partFile, targetFile, true, 8 * 1024);
                                            copyResult = Boolean.TRUE;
                                        } catch (Throwable t) {
                                            copyResult = ResultKt.createFailure(t);
                                        }
                                        if (copyResult instanceof Result.Failure) {
                                            copyResult = Boolean.FALSE;
                                        }
                                        boolean copiedOver = (Boolean) copyResult;
                                        partFile.delete();
                                        if (!copiedOver) {
                                            failure = "no se pudo promover el archivo";
                                            break copy;
                                        }
                                    }
                                    // The in-memory journal is updated before the file append, so
                                    // counts later in this run include the entry even if the
                                    // append fails.
                                    journal.put(entryName, expectedHash + "\t" + expectedSize);
                                    try {
                                        root.mkdirs();
                                        // Each line is name, hash and size separated by tabs;
                                        // root.mkdirs runs before the append.
                                        FilesKt.appendText(new File(root, "import-journal.tsv"),
                                                entryName + "\t" + expectedHash + "\t" + expectedSize + "\n", Charsets.UTF_8);
                                    } catch (Throwable t) {
                                        // Append failures are ignored; the file stays copied but
                                        // its line may be absent from disk.
                                        ResultKt.createFailure(t);
                                    }
                                    failure = null;
                                }
                                // Each failure goes into errors and is also posted as a status
                                // text through mainHandler rather than applied on this thread.
                                if (failure != null) {
                                    errors.add(entryName + ": " + failure);
                                    String text = "Integridad incorrecta en " + entryName;
                                    StageViewModel viewModel = (StageViewModel) progressCallback.target;
                                    viewModel.mainHandler.post(new StatusTextTask(viewModel, text, 1));
                                }
                                index++;
                            }
                        } else {
                            // Reached when grand or ep could not be created; the report carries a
                            // message, a byte count of 0 and empty lists.
                            File stateFile = new File(root, "state.txt");
                            LibraryState state;
                            if (!stateFile.isFile()) {
                                state = new LibraryState();
                            } else {
                                Object parsed;
                                try {
                                    parsed = StateCodec.parse(FilesKt.readText(stateFile, Charsets.UTF_8));
                                } catch (Throwable t) {
                                    parsed = ResultKt.createFailure(t);
                                }
                                LibraryState fallback = new LibraryState();
                                state = (LibraryState) (parsed instanceof Result.Failure ? fallback : parsed);
                            }
                            long freeBytes = ((Number) freeSpace.invoke()).longValue();
                            importReport = new ImportReport("no se pudo crear el almacenamiento de la biblioteca", false,
                                    false, 0L, freeBytes, emptyList, emptyList, emptyList, state);
                        }
                    }
                    // These run after every scan outcome, including errors, low space and
                    // cancellation, before the report is posted.
                    stageViewModel.sampleBank.scanSamples();
                    stageViewModel.preloadSamples();
                    // The report and sourceLabel reach the view model through a BackgroundTask
                    // with code 4 posted on mainHandler.
                    stageViewModel.mainHandler.post(new BackgroundTask(stageViewModel, importReport, sourceLabel, 4));
                    return Unit.INSTANCE;
                }
                // Any kind other than 0 or 1 runs this zoom update.
                default: {
                    Float x = (Float) this.first;
                    ZoomState zoomState = (ZoomState) this.second;
                    Float y = (Float) this.third;
                    ZoomSource source = (ZoomSource) this.fourth;

                    // Float.equals compares boxed values, so a null stored x or y counts as
                    // changed, NaN equals NaN, and 0.0 differs from -0.0.
                    if (!x.equals(zoomState.x) || !y.equals(zoomState.y)) {
                        zoomState.x = x;
                        zoomState.y = y;
                        Dispatcher dispatcher = ZoomDefaults.dispatcher;
                        // A new ZoomJob replaces the previous one on each change; its last
                        // argument is null.
                        zoomState.job = new ZoomJob(source, dispatcher, x, y, null);
                        // The change is marked three ways: updateFlag set true, finished cleared
                        // and changed set.
                        zoomState.owner.updateFlag.setValue(Boolean.TRUE);
                        zoomState.finished = false;
                        zoomState.changed = true;
                    }
                    // When the target is unchanged nothing is touched and no job is created.
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword lets the compiler treat this line as
            // the end of invoke.
            throw sneakyThrow(thrown);
        }
    }

    // A single file name with no directory parts, so it resolves inside its folder
    private static boolean isPlainFileName(String name) {
        // null, empty, . and .. are refused because none of them is a file name of its own.
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")) {
            return false;
        }
        // Any separator or NUL character is refused; a/b and a\b both return false.
        if (name.indexOf('/') >= 0 || name.indexOf('\\') >= 0 || name.indexOf('\0') >= 0) {
            return false;
        }
        // The last check keeps only names that File does not split, so the final path part is the
        // whole string.
        return new File(name).getName().equals(name);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the Throwable
        // is thrown as it is.
        throw (T) thrown;
    }
}
