/*
 * Resolves each pack's on-disk state into a PackStatus and collects the sample directories of
 * active packs. getStatus runs a fixed chain of checks: a valid id, the pack directory, trusted
 * keys, the current version, the manifest file, verification through PackVerifier, agreement with
 * the path, and the minimum app version. It returns at the first check that fails, so the order
 * decides which state is reported. getAllStatuses and getActiveSamplesDirs both call getStatus for
 * each pack id from the layout, so every call rereads the disk and re-verifies the manifests.
 */
package app.pack;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import lambda.KeySelector;

/**
 * Estado resuelto de todos los packs y selección de qué samples usar. Usa
 * {@link PackVerifier} sobre {@link PackStore}. Síncrono: invocar en un hilo de IO.
 */
public class PackRepository {
    /**
     * Supplies pack and version directories, the list of pack ids and each pack's current version;
     * every path used here comes from it.
     */
    public final PackStore layout;
    /**
     * Invoked up to twice per getStatus call to obtain TrustedKeys; it may return null.
     */
    public final Function0 trustStore;
    /**
     * Compared against each manifest's minAppVersion; a manifest needing a higher value makes the
     * pack INVALID.
     */
    public final int appVersion;

    static {
        // Fuerza la inicialización de PackStore.
        Regex packIdPattern = PackStore.PACK_ID_PATTERN;
    }

    public PackRepository(PackStore layout, Function0 trustStore, int appVersion) {
        this.layout = layout;
        this.trustStore = trustStore;
        this.appVersion = appVersion;
    }

    public final PackStatus getStatus(String packId) {
        PackStore layout = this.layout;
        PackState invalid = PackState.INVALID;

        File packDir;
        // Any Throwable from packDir becomes an INVALID status instead of propagating to the
        // caller.
        try {
            packDir = layout.packDir(packId);
        } catch (Throwable e) {
            // Mask 32 forces samplesDir to null; mask 48 also replaces errors with the empty list.
            return new PackStatus(packId, null, invalid, null, CollectionsKt.listOf("packId inválido"), null, 32);
        }

        PackState missing = PackState.MISSING;

        // A missing pack directory gives MISSING with mask 48, so errors is empty and samplesDir
        // is null.
        if (!packDir.isDirectory()) {
            return new PackStatus(packId, null, missing, null, null, null, 48);
        }

        // May be null, which the branch below treats as "installed but not selected".
        String currentVersion = layout.readCurrentVersion(packId);

        // Subdirectorios con nombre de versión X.Y.Z
        File[] listFiles = layout.packDir(packId).listFiles();
        // listFiles returns null when the directory cannot be listed; that case is treated as
        // having no version directories.
        if (listFiles == null) {
            listFiles = new File[0];
        }
        ArrayList versionDirs = new ArrayList();
        for (File file : listFiles) {
            if (file.isDirectory()) {
                // Keeps only directory names made of three dot-separated digit runs; for example,
                // 1.10.0 is kept, while 1.10 and v1.0.0 are dropped.
                if (Pattern.compile("^\\d+\\.\\d+\\.\\d+$").matcher(file.getName()).matches()) {
                    versionDirs.add(file);
                }
            }
        }
        ArrayList versionNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(versionDirs, 10));
        Iterator it = versionDirs.iterator();
        while (it.hasNext()) {
            versionNames.add(((File) it.next()).getName());
        }
        // Oldest first, so the last one is the newest version on disk.
        List sortedVersions = CollectionsKt.sortedWith(versionNames, ComparisonsKt.compareBy(new KeySelector(6), new KeySelector(7), new KeySelector(8)));

        // This check comes before the current-version branch, so with a null or empty key map even
        // a pack with no version directories reports TRUST_MISSING, not MISSING or INSTALLED.
        TrustedKeys trustedKeys = (TrustedKeys) this.trustStore.invoke();
        if (trustedKeys == null || ((Map) trustedKeys.keys).isEmpty()) {
            return new PackStatus(packId, currentVersion, PackState.TRUST_MISSING, null, CollectionsKt.listOf("sin claves de confianza"), null, 32);
        }

        // With no current version, the last entry of sortedVersions is reported as INSTALLED; its
        // version directory is passed as samplesDir and its manifest is not read or verified.
        if (currentVersion == null) {
            if (sortedVersions.isEmpty()) {
                return new PackStatus(packId, null, missing, null, null, null, 48);
            }
            String newestVersion = (String) sortedVersions.get(sortedVersions.size() - 1);
            File installedDir;
            if (newestVersion == null || !(installedDir = layout.versionDir(packId, newestVersion)).isDirectory()) {
                installedDir = null;
            }
            return new PackStatus(packId, null, PackState.INSTALLED, null, null, installedDir, 16);
        }

        // The manifest must be a regular file inside the current version's directory; a directory
        // of that name also fails this check.
        File versionDir = this.layout.versionDir(packId, currentVersion);
        if (!new File(versionDir, "manifest.json").isFile()) {
            return new PackStatus(packId, currentVersion, invalid, null, CollectionsKt.listOf("falta manifest.json"), null, 32);
        }

        VerifiedManifest verified;
        try {
            // The trust store is queried again here; a null result falls back to
            // TrustedKeys(MapsKt.emptyMap()).
            TrustedKeys keys = (TrustedKeys) this.trustStore.invoke();
            if (keys == null) {
                keys = new TrustedKeys(MapsKt.emptyMap());
            }
            // Reads the whole file into memory; any failure while reading or verifying is caught
            // below and turned into INVALID.
            verified = new PackVerifier(keys).verifyManifest(FilesKt.readBytes(new File(versionDir, "manifest.json")));
        } catch (Throwable e) {
            // An exception without a message is reported by its simple class name, such as
            // NullPointerException.
            String message = e.getMessage();
            if (message == null) {
                message = e.getClass().getSimpleName();
            }
            return new PackStatus(packId, currentVersion, invalid, null, CollectionsKt.listOf(message), null, 32);
        }

        PackManifest packManifest = verified.manifest;
        // The manifest must name the same id and version as its path; for example, a manifest
        // saying 1.0.0 stored under 1.0.1 is INVALID, but it is still attached to the status.
        if (!packManifest.packId.equals(packId) || !packManifest.packVersion.equals(currentVersion)) {
            return new PackStatus(packId, currentVersion, invalid, packManifest, CollectionsKt.listOf("manifiesto incoherente con la ruta"), null, 32);
        }

        // Equal versions pass; for example, minAppVersion 12 with app 10 yields the error
        // "minAppVersion 12 > app 10".
        if (this.appVersion < packManifest.minAppVersion) {
            return new PackStatus(packId, currentVersion, invalid, packManifest, CollectionsKt.listOf("minAppVersion " + packManifest.minAppVersion + " > app " + this.appVersion), null, 32);
        }

        File versionDir2 = this.layout.versionDir(packId, currentVersion);
        // The samples subdirectory is preferred; if it is absent, the version directory itself
        // serves as the samples directory.
        File samplesDir = new File(versionDir2, "samples");
        if (!samplesDir.isDirectory()) {
            samplesDir = versionDir2;
        }
        return new PackStatus(packId, currentVersion, PackState.ACTIVE, packManifest, null, samplesDir, 16);
    }

    /**
     * A LinkedHashSet drops repeated ids while keeping first-seen order, so each distinct id
     * yields exactly one status.
     */
    public final ArrayList getAllStatuses() {
        List packIds = this.layout.listPackIds();
        Set uniqueIds = new LinkedHashSet(packIds);
        Iterable dedupedIds = CollectionsKt.toList(uniqueIds);
        ArrayList statuses = new ArrayList(CollectionsKt.collectionSizeOrDefault(dedupedIds, 10));
        Iterator it = dedupedIds.iterator();
        while (it.hasNext()) {
            statuses.add(getStatus((String) it.next()));
        }
        return statuses;
    }

    /**
     * Keeps ACTIVE packs whose manifest instrument equals the argument, compared null-safely, in
     * the order of listPackIds.
     */
    public final ArrayList getActiveSamplesDirs(String instrument) {
        ArrayList result = new ArrayList();
        Iterator it = this.layout.listPackIds().iterator();
        while (it.hasNext()) {
            PackStatus status = getStatus((String) it.next());
            if (status.state == PackState.ACTIVE) {
                PackManifest manifest = status.manifest;
                if (Intrinsics.areEqual(manifest == null ? null : manifest.instrument, instrument)) {
                    File samplesDir = status.samplesDir;
                    // The directory is checked again at collection time, and anything that is no
                    // longer a directory is skipped.
                    if (samplesDir == null || !samplesDir.isDirectory()) {
                        samplesDir = null;
                    }
                    if (samplesDir != null) {
                        result.add(samplesDir);
                    }
                }
            }
        }
        return result;
    }
}
