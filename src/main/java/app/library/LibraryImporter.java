/*
 * Checks each manifest entry against a map of records and against the files under the preset
 * store's directory, then derives a status, stores a new LibraryState through StateWriter and
 * writes a report.json summary into that directory. runImport is the entry point: it counts the
 * entries whose record is "hash<TAB>size" and whose file exists with that length, folds in the
 * caller's mismatch list and the previous state.txt, and returns the state it stored. sha256Hex is
 * a separate helper that streams a file through a buffer the caller supplies.
 */
package app.library;

import app.filter.PackFilter;
import app.dalnobex.StateWriter;
import app.state.StateParser;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import presets.PresetStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Comprueba las entradas del manifiesto contra los ficheros instalados, guarda
 * el estado resultante y escribe el informe report.json.
 */
public final class LibraryImporter {
    public final PresetStore layout;
    public final Manifest manifest;
    public final Function0 freeSpace;

    public LibraryImporter(PresetStore layout, Manifest manifest) {
        // freeSpace holds a PackFilter bound to the same store directory that the entry checks
        // use.
        PackFilter packFilter = new PackFilter(11, layout.directory);
        this.layout = layout;
        this.manifest = manifest;
        this.freeSpace = packFilter;
    }

    /**
     * Reads the file in chunks of buffer length and returns the SHA-256 digest as 64 lowercase hex
     * characters, overwriting the buffer's contents.
     */
    public static String sha256Hex(File file, byte[] buffer) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            while (true) {
                int read = fileInputStream.read(buffer);
                // A read of -1 (end of file) or 0 ends the loop, so a zero-length buffer hashes no
                // data and yields the digest of empty input.
                if (read <= 0) {
                    break;
                }
                digest.update(buffer, 0, read);
            }
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                CloseableKt.closeFinally(fileInputStream, t);
            }
        }
        // This close runs only on the normal path. On failure the catch passes the stream and
        // throwable to closeFinally and rethrows.
        fileInputStream.close();
        return Hex.toHex(digest.digest());
    }

    /** El texto entre comillas y escapado como cadena JSON, para report.json. */
    public final String jsonString(String text) {
        return app.json.JsonKt.toJsonString(text, "");
    }

    /** Una entrada vale si su registro coincide en hash y tamaño y el fichero está en su sitio. */
    public final boolean isUpToDate(ManifestEntry manifestEntry, HashMap records) {
        String name = manifestEntry.name;
        long size = manifestEntry.size;
        String record = (String) records.get(name);
        // The record must be the exact string of hash, a tab and the decimal size, for example
        // "ab…\t1024", so a missing name or any difference in hash or size fails before the
        // filesystem is touched.
        if (!(record != null && record.equals(manifestEntry.hash + "\t" + size))) {
            return false;
        }
        String kind = manifestEntry.kind;
        File directory = layout.directory;
        // Only the kind "ep" maps to the ep folder, and every other kind, not just "grand", is
        // looked up under grand.
        File kindDirectory = kind.equals("ep") ? new File(directory, "ep") : new File(directory, "grand");
        File entryFile = new File(kindDirectory, name);
        return entryFile.isFile() && entryFile.length() == size;
    }

    public final int countValid(HashMap records) {
        List entries = manifest.entries;
        // An empty manifest returns 0 without any file checks.
        if (entries.isEmpty()) {
            return 0;
        }
        Iterator it = entries.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (isUpToDate((ManifestEntry) it.next(), records)) {
                i++;
                // Guards against int wraparound, which could only happen after more than
                // Integer.MAX_VALUE matches.
                if (i < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        return i;
    }

    /**
     * Only the emptiness and size of mismatches are used, completed is copied into the report
     * unchanged, and a blank origin keeps the stored one.
     */
    public final LibraryState runImport(HashMap records, ArrayList mismatches, int completed, String origin) {
        List entries = manifest.entries;
        int size = entries.size();
        // The manifest is tested twice, once here to count and once below to collect, and each
        // pass checks the files again.
        int countValid = countValid(records);
        Iterator it = entries.iterator();
        ArrayList validEntries = new ArrayList();
        while (it.hasNext()) {
            Object next = it.next();
            if (isUpToDate((ManifestEntry) next, records)) {
                validEntries.add(next);
            }
        }
        Iterator it2 = validEntries.iterator();
        long bytes = 0;
        while (it2.hasNext()) {
            bytes += ((ManifestEntry) it2.next()).size;
        }
        // Any mismatch wins over the counts, so 10 entries with 7 valid give PARCIAL but INVALIDA
        // once a mismatch exists. An empty manifest has 0 == 0 and is VALIDA.
        VerifyResult verifyResult = !mismatches.isEmpty() ? VerifyResult.INVALIDA : countValid == size ? VerifyResult.VALIDA : countValid > 0 ? VerifyResult.PARCIAL : VerifyResult.NO_INSTALADA;
        File directory = layout.directory;
        File stateFile = new File(directory, "state.txt");
        LibraryState stored;
        // With no state.txt the stored values default to NO_INSTALADA, zero timestamps and an
        // empty origin.
        if (!stateFile.isFile()) {
            stored = new LibraryState();
        } else {
            Object parsed;
            try {
                parsed = StateParser.parse(FilesKt.readText(stateFile, Charsets.UTF_8));
            } catch (Throwable t) {
                parsed = ResultKt.createFailure(t);
            }
            // Un estado ilegible se trata como no instalado.
            LibraryState fallback = new LibraryState();
            stored = (LibraryState) (parsed instanceof Result.Failure ? fallback : parsed);
        }
        // Missing covers every entry that fails isUpToDate, including a wrong record, so 10
        // entries with 7 valid give 3.
        int missing = size - countValid;
        int mismatched = mismatches.size();
        // The check time is carried over from the stored state, while the import time becomes the
        // current clock.
        long lastCheckMs = stored.lastCheckMs;
        long currentTimeMillis = System.currentTimeMillis();
        String newOrigin = StringsKt.isBlank(origin) ? stored.origin : origin;
        // countValid fills both imported and verified.
        LibraryState libState = new LibraryState(
                verifyResult,
                size,
                countValid,
                countValid,
                missing,
                mismatched,
                bytes,
                lastCheckMs,
                currentTimeMillis,
                newOrigin
        );
        // The state is written before the report, so an exception from StateWriter propagates and
        // no report is written.
        new StateWriter(layout).write(libState);
        StringBuilder sb = new StringBuilder();
        sb.append("{\n  \"kind\": \"library-import\",\n");
        // The clock is read again here, so generated_ms can be slightly later than lastImportMs.
        sb.append("  \"generated_ms\": " + System.currentTimeMillis() + ",\n");
        sb.append("  \"status\": \"" + verifyResult.name() + "\",\n");
        sb.append("  \"expected\": " + size + ",\n");
        sb.append("  \"imported\": " + countValid + ",\n");
        sb.append("  \"verified\": " + countValid + ",\n");
        sb.append("  \"missing\": " + missing + ",\n");
        sb.append("  \"mismatched\": " + mismatches.size() + ",\n");
        sb.append("  \"bytes\": " + bytes + ",\n");
        sb.append("  \"manifest_entries\": " + entries.size() + ",\n");
        Iterator grandIt = entries.iterator();
        ArrayList grandEntries = new ArrayList();
        while (grandIt.hasNext()) {
            Object entry = grandIt.next();
            // Entries of any kind other than "grand" or "ep" count in neither field, even though
            // isUpToDate looks them up under grand.
            if (((ManifestEntry) entry).kind.equals("grand")) {
                grandEntries.add(entry);
            }
        }
        sb.append("  \"manifest_grand\": " + grandEntries.size() + ",\n");
        Iterator epIt = entries.iterator();
        ArrayList epEntries = new ArrayList();
        while (epIt.hasNext()) {
            Object entry = epIt.next();
            if (((ManifestEntry) entry).kind.equals("ep")) {
                epEntries.add(entry);
            }
        }
        sb.append("  \"manifest_ep\": " + epEntries.size() + ",\n");
        sb.append("  \"manifest_bytes\": " + manifest.totalBytes() + ",\n");
        sb.append("  \"completed_this_run\": " + completed + ",\n");
        // bytes_this_run repeats the total size of all entries valid now.
        sb.append("  \"bytes_this_run\": " + bytes);
        sb.append("\n}\n");
        String report = sb.toString();
        try {
            File reportFile = new File(directory, "report.json");
            FilesKt.writeText(reportFile, report, Charsets.UTF_8);
        } catch (Throwable t) {
            // A failed report write is caught and its result discarded, so the stored state is
            // still returned.
            ResultKt.createFailure(t);
        }
        return libState;
    }
}
