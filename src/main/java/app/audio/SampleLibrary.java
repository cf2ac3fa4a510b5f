/*
 * Finds grand and ep sample files, indexes them by note, and queues background loads of grand
 * samples. scanSamples rebuilds every index from the internal library folder, the external library
 * folder and pack directories. When no files are found, it falls back to bundled asset names.
 * nearestGrandNote and requestLoad read the resulting grandNotes and memoryCache, and both act
 * only while instrumentName is grand-piano. requestLoad deduplicates requests through pendingLoads
 * under the object lock before handing them to an executor.
 */
package app.audio;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import app.background.BackgroundTask;
import app.collections.ListUtils;
import app.engine.NamedThreadFactory;
import app.format.HashUtils;
import app.io.ManifestIo;
import app.library.Manifest;
import app.library.ManifestEntry;
import app.pack.PackRepository;
import app.pack.PackStore;
import app.pack.TrustedKeys;
import kotlin.Pair;
import kotlin.Result.Failure;
import app.runtime.ResultUtils;
import files.FileSource;
import app.support.PackFilter;
import app.support.RegexMatch;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;
import app.text.MatchGroups;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;

public final class SampleLibrary {
    /**
     * A layer number is an index into this list. The list holds ten tags, so valid layers run from
     * 0 to 9 in both grandFileName and parseGrandFileName.
     */
    public static final List VELOCITY_LAYERS = ArraysKt.asList(new String[]{"040", "050", "058", "066", "074", "083", "092", "105", "118", "127"});
    public long cachedBytes;
    public volatile long slowestDecodeMicros;
    public int loadedGrandCount;
    public int loadedEpCount;
    public Manifest cachedManifest;
    public final Context context;
    /**
     * Created in access order, so iteration runs from least to most recently used. requestLoad
     * checks its keys while holding the object lock.
     */
    public final LinkedHashMap memoryCache;
    public final long maxCacheBytes;
    public final ExecutorService loadExecutor;
    /**
     * Maps a load key to its priority: 0 for a normal request, 1 for an urgent one.
     */
    public final Map pendingLoads;
    public final ExecutorService preloadExecutor;
    public final int[] decodeMillisCounts;
    public final AtomicInteger decodedCount;
    public final AtomicInteger requestCount;
    public final AtomicInteger missCount;
    public final AtomicInteger errorCount;
    public final CopyOnWriteArrayList grandNotes;
    public final CopyOnWriteArrayList availableKeys;
    /**
     * Maps a note to an array of files indexed by layer. A null slot means no file was stored for
     * that layer.
     */
    public final ConcurrentHashMap grandFiles;
    public final ConcurrentHashMap epFiles;
    /**
     * Filled only when no ep files were found. It maps a note to bundled asset names under
     * samples/ep.
     */
    public final ConcurrentHashMap epAssetNames;
    public final String assetRoot;
    public volatile String instrumentName;
    public final CopyOnWriteArrayList availableNotes;
    public final LinkedHashMap sampleCache, samples, loadedKeys;

    public SampleLibrary(Context context) {
        this.context = context;
        this.memoryCache = new LinkedHashMap(32, 0.75f, true);
        // Takes the smaller of a fixed byte limit and 42% of the heap limit. With a 256 MiB heap,
        // 0.42 × 268435456 ≈ 112.7 million, which is below 113246208, so the heap share wins.
        this.maxCacheBytes = Math.min(113246208L, (long) (Runtime.getRuntime().maxMemory() * 0.42));
        // Normal loads run one at a time, in order, on a single thread. Urgent loads use a
        // separate pool of two threads, so they never wait behind the normal queue.
        this.loadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));
        this.pendingLoads = Collections.synchronizedMap(new HashMap());
        this.preloadExecutor = Executors.newFixedThreadPool(2, new NamedThreadFactory(2));
        this.decodeMillisCounts = new int[65];
        this.decodedCount = new AtomicInteger();
        this.requestCount = new AtomicInteger();
        this.missCount = new AtomicInteger();
        this.errorCount = new AtomicInteger();
        this.grandNotes = new CopyOnWriteArrayList();
        this.availableKeys = new CopyOnWriteArrayList();
        this.grandFiles = new ConcurrentHashMap();
        this.epFiles = new ConcurrentHashMap();
        this.epAssetNames = new ConcurrentHashMap();
        this.assetRoot = "samples/grand";
        this.instrumentName = "grand-piano";
        // availableNotes is the same list object as grandNotes, so clearing or filling one affects
        // both.
        this.availableNotes = this.grandNotes;
        // All three cache names point to memoryCache rather than to separate maps.
        this.sampleCache = this.samples = this.loadedKeys = this.memoryCache;
    }

    /**
     * Delegates to grandFileName, so this name always follows the grand naming scheme.
     */
    public static String sampleName(int note, int layer) {
        return grandFileName(note, layer);
    }

    /**
     * Delegates to nearestGrandNote, so it returns null for any instrument other than grand-piano.
     */
    public final Integer nearestSampleNote(int note) {
        return nearestGrandNote(note);
    }

    public final void loadInstrument() {
        scanSamples();
    }

    /**
     * Pads the note to three digits and appends the layer's tag. A layer outside 0 to 9 falls back
     * to tag 092, so note 60 with layer 20 gives a name ending in "060 092.wav".
     */
    public static String grandFileName(int note, int layer) {
        String tag;
        if (layer >= 0 && layer < VELOCITY_LAYERS.size()) {
            tag = (String) VELOCITY_LAYERS.get(layer);
        } else {
            tag = "092";
        }
        return "Grand Imperial Damped " + StringsKt.padStart(String.valueOf(note), 3, '0') + " " + tag + ".wav";
    }

    /**
     * Accepts two naming schemes and returns a note paired with the second capture group's text,
     * or null. The ep_ form reads the note directly from its digits, so ep_60_03.wav gives (60,
     * "03") with no range check. The other form converts a note name into a note number.
     */
    public static Pair parseEpFileName(String str) {
        Pattern epPattern = Pattern.compile("^ep_(\\d{2,3})_(\\d{2})\\.wav$", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        Matcher epMatcher = epPattern.matcher(str);
        RegexMatch epMatch = epMatcher.find(0) ? new RegexMatch(epMatcher, str) : null;
        if (epMatch != null) {
            Integer midi = StringsKt.toIntOrNull((String) ((MatchGroups) epMatch.groups()).get(1));
            if (midi != null) {
                return new Pair(midi, ((MatchGroups) epMatch.groups()).get(2));
            }
        } else {
            Pattern dynoPattern = Pattern.compile("^Super Dyno EP!(.+)-([A-Z0-9]{4})\\.wav$", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            Matcher dynoMatcher = dynoPattern.matcher(str);
            RegexMatch dynoMatch = dynoMatcher.find(0) ? new RegexMatch(dynoMatcher, str) : null;
            if (dynoMatch != null) {
                String noteText = (String) ((MatchGroups) dynoMatch.groups()).get(1);
                // The search for the first note-like token is case-sensitive, unlike the outer
                // filename pattern, so a lowercase note name yields null.
                Matcher noteMatcher = Pattern.compile("[A-G][#b]?-?\\d").matcher(noteText);
                RegexMatch noteMatch = noteMatcher.find(0) ? new RegexMatch(noteMatcher, noteText) : null;
                if (noteMatch != null) {
                    String noteName = ((Matcher) noteMatch.matcher).group();
                    Matcher nameMatcher = Pattern.compile("^([A-G])(#|b)?(-?\\d)$").matcher(noteName);
                    RegexMatch nameMatch = nameMatcher.find(0) ? new RegexMatch(nameMatcher, noteName) : null;
                    Integer integer = null;
                    if (nameMatch != null) {
                        String str2 = (String) ((MatchGroups) nameMatch.groups()).get(1);
                        // B keeps the default of 11 because only the other six letters are tested.
                        Integer num = 11;
                        if (Objects.equals(str2, "C")) {
                            num = 0;
                        } else if (Objects.equals(str2, "D")) {
                            num = 2;
                        } else if (Objects.equals(str2, "E")) {
                            num = 4;
                        } else if (Objects.equals(str2, "F")) {
                            num = 5;
                        } else if (Objects.equals(str2, "G")) {
                            num = 7;
                        } else if (Objects.equals(str2, "A")) {
                            num = 9;
                        }
                        String str3 = (String) ((MatchGroups) nameMatch.groups()).get(2);
                        // Adds the pitch class, then the accidental, then (octave + 1) × 12. For
                        // example, Eb-1 gives 4 − 1 + 0 = 3, and C3 gives 0 + 4 × 12 = 48.
                        integer = num.intValue() + (Objects.equals(str3, "#") ? 1 : Objects.equals(str3, "b") ? -1 : 0) + (Integer.parseInt((String) ((MatchGroups) nameMatch.groups()).get(3)) + 1) * 12;
                    }
                    if (integer != null) {
                        // Shifts the result up an octave, so C3 becomes 60.
                        int i = integer + 12;
                        // Rejects any result outside 0 to 127.
                        if (i >= 0 && i < 128) {
                            return new Pair(Integer.valueOf(i), ((MatchGroups) dynoMatch.groups()).get(2));
                        }
                    }
                }
            }
        }
        return null;
    }

    public static Pair parseGrandFileName(String str) {
        // Strips only the last extension, then reads the second-to-last space-separated token as
        // the note and the last token as the velocity tag. A name ending in "060 092.wav" gives
        // (60, 6), because 092 sits at index 6. At least three tokens are required.
        int iLastIndexOf = str.lastIndexOf('.', StringsKt.getLastIndex(str));
        if (iLastIndexOf != -1) {
            str = str.substring(0, iLastIndexOf);
        }
        List listSplit = StringsKt.split(str, new char[]{' '}, false, 0);
        if (listSplit.size() >= 3) {
            Integer intOrNull = StringsKt.toIntOrNull((String) listSplit.get(listSplit.size() - 2));
            if (intOrNull != null) {
                int iIntValue = intOrNull.intValue();
                int iIndexOf = VELOCITY_LAYERS.indexOf((String) listSplit.get(listSplit.size() - 1));
                if (iIndexOf >= 0 && iIntValue >= 0 && iIntValue < 128) {
                    return new Pair(intOrNull, Integer.valueOf(iIndexOf));
                }
            }
        }
        return null;
    }

    public final File getLibraryDir() {
        return new File(this.context.getFilesDir(), "library");
    }

    /**
     * Parses the bundled manifest on the first successful call and caches the result. An empty
     * entry list or any exception yields null, and because null is not treated as cached, the next
     * call tries again.
     */
    public final Manifest loadManifest() {
        Manifest cached = this.cachedManifest;
        if (cached != null) {
            return cached;
        }
        Object result;
        try {
            InputStream inputStreamOpen = this.context.getAssets().open("library/manifest.tsv");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStreamOpen, Charsets.UTF_8), 8192);
            String text;
            try {
                text = ResultUtils.readText(bufferedReader);
            } catch (Throwable th) {
                // Closes the reader before the read failure propagates, so the reader is closed on
                // both paths.
                ManifestIo.closeFinally(bufferedReader, th);
                throw th;
            }
            bufferedReader.close();
            ArrayList entries = app.util.CompatUtils.parseFileList(text).entries;
            if (entries.isEmpty()) {
                result = null;
            } else {
                ManifestEntry[] entryArray = (ManifestEntry[]) entries.toArray(new ManifestEntry[0]);
                result = new Manifest(ArraysKt.asList(Arrays.copyOf(entryArray, entryArray.length)));
            }
        } catch (Throwable th) {
            result = ResultUtils.createFailure(th);
        }
        // Any failure thrown while opening, reading or parsing ends up here as null.
        return this.cachedManifest = (Manifest) (!(result instanceof Failure) ? result : null);
    }

    /**
     * Scans the list for the smallest distance to the requested note. On a tie, the earlier entry
     * wins, because only a strictly smaller distance replaces it. With notes [48, 52] and a query
     * of 50, the result is 48. Returns null when the list is empty or another instrument is
     * selected.
     */
    public final Integer nearestGrandNote(int i) {
        if (!Objects.equals(this.instrumentName, "grand-piano")) {
            return null;
        }
        Iterator it = this.grandNotes.iterator();
        Object objNext = null;
        if (it.hasNext()) {
            objNext = it.next();
            if (it.hasNext()) {
                int iAbs = Math.abs(((Number) objNext).intValue() - i);
                do {
                    Object objNext2 = it.next();
                    int iAbs2 = Math.abs(((Number) objNext2).intValue() - i);
                    if (iAbs > iAbs2) {
                        objNext = objNext2;
                        iAbs = iAbs2;
                    }
                } while (it.hasNext());
            }
        }
        return (Integer) objNext;
    }

    /**
     * Returns the pack sample directories for the given subfolder name. It returns an empty list
     * when trusted keys are missing or empty, or when the repository lookup throws.
     */
    public final List loadPacks(String str) {
        Context context = this.context;
        TrustedKeys trustedKeys = ResultUtils.loadTrustKeys(context);
        List emptyList = EmptyList.INSTANCE;
        Object packs = emptyList;
        if (trustedKeys == null) {
            return emptyList;
        }
        Object versionResult;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // On API 28 and above, the long version code is cast to int. If the package info
            // cannot be read, the version falls back to 1.
            versionResult = Build.VERSION.SDK_INT >= 28 ? (int) packageInfo.getLongVersionCode() : packageInfo.versionCode;
        } catch (Throwable th) {
            versionResult = ResultUtils.createFailure(th);
        }
        Integer fallbackVersion = 1;
        int iIntValue = ((Number) (versionResult instanceof Failure ? fallbackVersion : versionResult)).intValue();
        PackStore packStore = new PackStore(new File(context.getFilesDir(), "packs"));
        // With an empty key map, PackRepository is never consulted.
        if (!((Map) trustedKeys.keys).isEmpty()) {
            Object dirsResult;
            try {
                dirsResult = new PackRepository(packStore, new PackFilter(16, trustedKeys), iIntValue).getActiveSamplesDirs(str);
            } catch (Throwable th2) {
                dirsResult = ResultUtils.createFailure(th2);
            }
            if (!(dirsResult instanceof Failure)) {
                packs = dirsResult;
            }
            emptyList = (List) packs;
        }
        return emptyList;
    }

    /**
     * Passing urgent sends the load to the preload pool, skips the 256-entry pending cap, and
     * records 1 instead of 0.
     */
    public final void requestLoad(int note, int layer, boolean urgent) {
        if (!Objects.equals(this.instrumentName, "grand-piano")) {
            return;
        }
        // The key is built before taking the lock, so the cache and pending checks below use the
        // same key.
        String loadKey = HashUtils.buildKey(note, layer, "g:", ":");
        SampleLoader sampleLoader = new SampleLoader(this, note, layer);
        // The lock makes the check-then-put below atomic across concurrent callers.
        synchronized (this) {
            if (this.memoryCache.containsKey(loadKey)) {
                return;
            }
            if (!urgent && this.pendingLoads.size() >= 256) {
                return;
            }
            Integer num = (Integer) this.pendingLoads.get(loadKey);
            // An existing entry of equal or higher priority makes this call a no-op. A normal
            // request therefore never downgrades an urgent one. An urgent request overwrites a
            // pending normal entry and submits a second task.
            if (num != null && num.intValue() >= (urgent ? 1 : 0)) {
                return;
            }
            this.pendingLoads.put(loadKey, Integer.valueOf(urgent ? 1 : 0));
        }
        // Counts only requests that passed every check and are about to be submitted.
        this.requestCount.incrementAndGet();
        (urgent ? this.preloadExecutor : this.loadExecutor).execute(new BackgroundTask(sampleLoader, this, loadKey, 5));
    }

    /**
     * Clears every index before rescanning, so a reader on another thread can see them empty until
     * this method finishes. Directories that are missing, or whose listing returns null, are
     * skipped.
     */
    public final void scanSamples() {
        System.currentTimeMillis();
        this.grandNotes.clear();
        this.availableKeys.clear();
        this.grandFiles.clear();
        this.epFiles.clear();
        this.epAssetNames.clear();
        this.loadedGrandCount = 0;
        this.loadedEpCount = 0;
        File file = new File(getLibraryDir(), "grand");
        Context context = this.context;
        File externalFilesDir = context.getExternalFilesDir(null);
        File externalLibrary;
        if (externalFilesDir != null) {
            externalLibrary = new File(externalFilesDir, "library");
        } else {
            externalLibrary = null;
        }
        // The list order sets priority: the internal library, then the external library, then pack
        // directories.
        ArrayList dirs = ListUtils.concat(ArraysKt.filterNotNull(new File[]{file, externalLibrary != null ? new File(externalLibrary, "grand") : null}), loadPacks("grand"));
        int dirCount = dirs.size();
        int dirIndex = 0;
        while (dirIndex < dirCount) {
            File other = (File) dirs.get(dirIndex);
            dirIndex++;
            if (other.isDirectory()) {
                File[] files = other.listFiles(new MediaFileFilter(0));
                if (files != null) {
                    for (File file3 : files) {
                        Pair pairParseGrandFileName = parseGrandFileName(file3.getName());
                        if (pairParseGrandFileName != null) {
                            int iIntValue = ((Number) pairParseGrandFileName.getFirst()).intValue();
                            int iIntValue2 = ((Number) pairParseGrandFileName.getSecond()).intValue();
                            Integer numValueOf = iIntValue;
                            File[] fileArr = (File[]) this.grandFiles.computeIfAbsent(numValueOf, new MappingFunction(new FileSource(4), 1));
                            // Keeps the first file found for each note and layer slot. Later
                            // duplicates from lower-priority directories are ignored and not
                            // counted.
                            if (fileArr[iIntValue2] == null) {
                                fileArr[iIntValue2] = file3;
                                this.loadedGrandCount++;
                            }
                        }
                    }
                }
            }
        }
        // The asset fallback runs only when no grand file was found in any directory.
        if (this.grandFiles.isEmpty()) {
            try {
                String[] strArrList = context.getAssets().list(this.assetRoot);
                if (strArrList != null) {
                    for (String str : strArrList) {
                        Pair pairParseGrandFileName2 = parseGrandFileName(str);
                        if (pairParseGrandFileName2 != null) {
                            int iIntValue3 = ((Number) pairParseGrandFileName2.getFirst()).intValue();
                            int iIntValue4 = ((Number) pairParseGrandFileName2.getSecond()).intValue();
                            Integer numValueOf2 = iIntValue3;
                            // Bundled assets are registered without a file.
                            ((File[]) this.grandFiles.computeIfAbsent(numValueOf2, new MappingFunction(new FileSource(5), 2)))[iIntValue4] = null;
                            // Each parsed asset name is counted, even if an earlier asset name
                            // already filled the same slot.
                            this.loadedGrandCount++;
                        }
                    }
                }
            } catch (Throwable th) {
                ResultUtils.createFailure(th);
            }
        }
        // keySet() is called through AbstractMap rather than ConcurrentHashMap.
        Set setKeySet = ((AbstractMap) this.grandFiles).keySet();
        // grandNotes follows the map's iteration order and is never sorted here. That order
        // decides which note nearestGrandNote picks on a tie.
        this.grandNotes.addAll(ListUtils.toList(setKeySet));
        File file4 = new File(getLibraryDir(), "ep");
        File externalFilesDir2 = context.getExternalFilesDir(null);
        File externalLibrary2;
        if (externalFilesDir2 != null) {
            externalLibrary2 = new File(externalFilesDir2, "library");
        } else {
            externalLibrary2 = null;
        }
        ArrayList epDirs = ListUtils.concat(ArraysKt.filterNotNull(new File[]{file4, externalLibrary2 != null ? new File(externalLibrary2, "ep") : null}), loadPacks("ep"));
        int epDirCount = epDirs.size();
        int epDirIndex = 0;
        while (epDirIndex < epDirCount) {
            File dir = (File) epDirs.get(epDirIndex);
            epDirIndex++;
            if (dir.isDirectory()) {
                File[] files2 = dir.listFiles(new MediaFileFilter(1));
                if (files2 != null) {
                    for (File file5 : files2) {
                        Pair pairParseEpFileName = parseEpFileName(file5.getName());
                        if (pairParseEpFileName != null) {
                            // Unlike grand slots, every matching ep file is appended, so the same
                            // note from several directories keeps every file.
                            Integer numValueOf3 = ((Number) pairParseEpFileName.getFirst()).intValue();
                            ((List) this.epFiles.computeIfAbsent(numValueOf3, new MappingFunction(new FileSource(6), 3))).add(file5);
                            this.loadedEpCount++;
                        }
                    }
                }
            }
        }
        // Asset names go into epAssetNames, not epFiles, and only when no ep file was found.
        if (this.epFiles.isEmpty()) {
            try {
                String[] strArrList2 = context.getAssets().list("samples/ep");
                if (strArrList2 != null) {
                    for (String str2 : strArrList2) {
                        Pair pairParseEpFileName2 = parseEpFileName(str2);
                        if (pairParseEpFileName2 != null) {
                            Integer numValueOf4 = ((Number) pairParseEpFileName2.getFirst()).intValue();
                            ((List) this.epAssetNames.computeIfAbsent(numValueOf4, new MappingFunction(new FileSource(3), 0))).add(str2);
                            this.loadedEpCount++;
                        }
                    }
                }
            } catch (Throwable th2) {
                ResultUtils.createFailure(th2);
            }
        }
        for (List list : (Collection<List>) this.epFiles.values()) {
            if (list.size() > 1) {
                // Lists of a single file are left as they are; larger lists are ordered by
                // SortComparator.
                CollectionsKt.sortWith(list, new SortComparator(0));
            }
        }
        for (List list2 : (Collection<List>) this.epAssetNames.values()) {
            if (list2.size() > 1) {
                // Asset names are sorted as plain strings.
                Collections.sort(list2);
            }
        }
        Set setKeySet2 = ((AbstractMap) this.epFiles).keySet();
        Set setKeySet3 = ((AbstractMap) this.epAssetNames).keySet();
        Iterable assetKeys = setKeySet3;
        Integer assetKeyCount;
        // assetKeys is always a Set, so this branch always runs and the capacity is the sum of
        // both key counts.
        if (assetKeys instanceof Collection) {
            assetKeyCount = ((Collection) assetKeys).size();
        } else {
            assetKeyCount = null;
        }
        int expectedSize;
        if (assetKeyCount != null) {
            expectedSize = setKeySet2.size() + assetKeyCount.intValue();
        } else {
            expectedSize = setKeySet2.size() * 2;
        }
        // The insertion-ordered set puts notes from ep files first, then notes that appear only in
        // the assets, and keeps one copy of each note.
        LinkedHashSet allKeys = new LinkedHashSet(MapsKt.mapCapacity(expectedSize));
        allKeys.addAll(setKeySet2);
        CollectionsKt.addAll(allKeys, assetKeys);
        this.availableKeys.addAll(ListUtils.toList(allKeys));
        if (new File(getLibraryDir(), "grand").isDirectory() && this.loadedGrandCount > 0) {
            getLibraryDir().getAbsolutePath();
        } else if (this.loadedGrandCount > 0) {
            File externalFilesDir3 = context.getExternalFilesDir(null);
            File externalLibrary3;
            if (externalFilesDir3 != null) {
                externalLibrary3 = new File(externalFilesDir3, "library");
            } else {
                externalLibrary3 = null;
            }
            if (externalLibrary3 != null) {
                externalLibrary3.getAbsolutePath();
            }
        }
        System.currentTimeMillis();
    }
}
