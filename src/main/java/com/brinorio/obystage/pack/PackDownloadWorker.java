/*
 * Downloads and installs one content pack in the background. It reads the pack id, manifest URL
 * and base URL from the worker input, plus an optional file that maps file paths to URLs. It then
 * builds a PackStore under the app's files directory and passes these inputs, the trusted keys and
 * the app's version code to PackInstaller.install. The shared DownloadProgress fields are reset
 * before the install and released after it. The install outcome becomes a worker result: a version
 * payload, success, a retry or a failure that carries an error message.
 */
package com.brinorio.obystage.pack;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.lifecycle.v0_2;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import common.Outcome;

import callbacks.PackFilter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;
import support.VersionProvider;

import fileio.LineCollector;

import kotlin.jvm.internal.Intrinsics;

import app.pack.util.DispatchLambda;

import download.DownloadProgress;

import app.pack.AlreadyInstalled;
import app.pack.Cancelled;
import app.pack.PackInstaller;
import app.pack.PackStore;
import app.pack.Rejected;
import app.pack.TrustedKeys;
import app.pack.Installed;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.Charsets;

import kotlin.Result.Failure;

import work.ErrorData;
import work.FailureResult;
import work.RetryResult;
import work.SuccessResult;
import work.VersionResult;


import results.ResultUtils;


public final class PackDownloadWorker extends CoroutineWorker {

    public PackDownloadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /** One line of the fileUrlsPath file, "path\turl", as doWork splits it again. */
    public static String fileUrlLine(Map.Entry entry) {
        return entry.getKey() + "\t" + entry.getValue();
    }

    /**
     * Puts the message under the single key "error" in a one-pair payload built through v0_2.
     * Every FailureResult in doWork gets its text through this method, including the fixed codes
     * such as TRUST_MISSING.
     */
    public static ErrorData errorData(String message) {
        Pair[] pairs = {new Pair("error", message)};
        v0_2 builder = new v0_2(3);
        Pair pair = pairs[0];
        builder.c(pair.getSecond(), (String) pair.getFirst());
        return builder.b();
    }

    @Override
    public final Object doWork(Continuation continuation) {
        Object fileUrls;
        // The three required inputs are checked in this order. When several are missing, only the
        // first absent one is named in the failure.
        String packId = b.b.c("packId");
        if (packId == null) {
            return new FailureResult(errorData("packId ausente"));
        }
        String manifestUrl = b.b.c("manifestUrl");
        if (manifestUrl == null) {
            return new FailureResult(errorData("manifestUrl ausente"));
        }
        String baseUrl = b.b.c("baseUrl");
        if (baseUrl == null) {
            return new FailureResult(errorData("baseUrl ausente"));
        }
        String fileUrlsPath = b.b.c("fileUrlsPath");
        // The URL file is optional. A missing path, an unreadable file or any throw while parsing
        // all give an empty map, and the run does not fail.
        if (fileUrlsPath != null) {
            Object result;
            try {
                File urlsFile = new File(fileUrlsPath);
                Charset charset = Charsets.UTF_8;
                ArrayList lines = new ArrayList();
                FilesKt.forEachLine(urlsFile, charset, new LineCollector(0, lines));
                ArrayList entries = new ArrayList();
                // Lines without a tab are dropped, so blank or malformed lines are ignored rather
                // than rejected.
                for (Object entry : lines) {
                    if (StringsKt.contains((String) entry, "\t", false)) {
                        entries.add(entry);
                    }
                }
                // The map is sized from the number of kept lines, with an initial capacity of at
                // least 16.
                int mapCapacity = MapsKt.mapCapacity(
                        CollectionsKt.collectionSizeOrDefault(entries, 10));
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                LinkedHashMap map = new LinkedHashMap(mapCapacity);
                for (Object entry : entries) {
                    String line = (String) entry;
                    map.put(StringsKt.substringBefore(line, "\t", line), StringsKt.substringAfter(line, "\t", line));
                }
                result = map;
            } catch (Throwable t) {
                result = ResultUtils.failure(t);
            }
            if (!(result instanceof Failure)) {
                fileUrls = result;
            } else {
                fileUrls = MapsKt.emptyMap();
            }
        } else {
            fileUrls = MapsKt.emptyMap();
        }
        Context context = this.a_3;
        TrustedKeys trustedKeys = ResultUtils.loadTrustedKeys(context);
        // Without trusted keys the run fails at once with TRUST_MISSING. Unlike the install errors
        // below, this path never asks for a retry.
        if (trustedKeys == null) {
            return new FailureResult(errorData("TRUST_MISSING"));
        }
        PackStore packStore = new PackStore(new File(context.getFilesDir(), "packs"));
        Object versionCode;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is read and narrowed to int, which keeps only its
            // low 32 bits. Older devices read the int field directly.
            versionCode = Build.VERSION.SDK_INT >= 28
                    ? (int) packageInfo.getLongVersionCode()
                    : packageInfo.versionCode;
        } catch (Throwable t) {
            versionCode = ResultUtils.failure(t);
        }
        // If the package lookup throws, version 1 is used and the run continues.
        if (versionCode instanceof Failure) {
            versionCode = 1;
        }
        int appVersionInt = ((Number) versionCode).intValue();
        PackInstaller installer =
                new PackInstaller(packStore, new VersionProvider(packStore, appVersionInt));
        // Each pack stages into its own directory, .staging/<packId>, under packStore.root.
        File stagingDir = new File(new File(packStore.root, ".staging"), packId);
        // These progress fields are static and shared between runs. They are reset for this pack
        // before the install starts, and a later run for another pack overwrites packId.
        DownloadProgress.packId = packId;
        DownloadProgress.done = 0L;
        DownloadProgress.total = 0L;
        DownloadProgress.hasProgress = true;
        Outcome installResult;
        try {
            // fileUrls here is either the parsed map or an empty map, never null.
            installResult =
                    installer.install(
                            manifestUrl,
                            baseUrl,
                            stagingDir,
                            packId,
                            appVersionInt,
                            trustedKeys,
                            (Map) fileUrls,
                            new PackFilter(15, this),
                            new DispatchLambda(1, packId, this));
        } catch (Exception e) {
            if (Intrinsics.areEqual(DownloadProgress.packId, packId)) {
                DownloadProgress.hasProgress = false;
            }
            // While b.c is below 20, an exception ends the run with a retry. After that, its
            // message, or "error" when it has none, is reported as failure.
            if (b.c < 20) {
                return new RetryResult();
            }
            String error = e.getMessage();
            return new FailureResult(errorData(error == null ? "error" : error));
        }
        // Clear the flag only if no later run has replaced packId in the meantime.
        if (Intrinsics.areEqual(DownloadProgress.packId, packId)) {
            DownloadProgress.hasProgress = false;
        }
        // Both outcomes that name a version return it under the key "version". A new install
        // reports its manifest's packVersion, and AlreadyInstalled reports the version it carries.
        if (installResult instanceof Installed) {
            Pair[] pairs = {
                new Pair("version", ((Installed) installResult).manifest.packVersion)
            };
            v0_2 builder = new v0_2(3);
            Pair pair = pairs[0];
            builder.c(pair.getSecond(), (String) pair.getFirst());
            return new VersionResult(builder.b());
        } else if (installResult instanceof AlreadyInstalled) {
            Pair[] pairs = {
                new Pair("version", ((AlreadyInstalled) installResult).version)
            };
            v0_2 builder = new v0_2(3);
            Pair pair = pairs[0];
            builder.c(pair.getSecond(), (String) pair.getFirst());
            return new VersionResult(builder.b());
        } else if (installResult.equals(Cancelled.INSTANCE)) {
            return new SuccessResult();
        } else if (installResult instanceof Rejected) {
            Rejected rejected = (Rejected) installResult;
            // Retryable rejections are retried while b.c is below 20.
            if (rejected.retryable && b.c < 20) {
                return new RetryResult();
            }
            // A non-retryable rejection fails at once with its message. A retryable one also fails
            // this way once b.c reaches 20.
            return new FailureResult(errorData(rejected.message));
        } else {
            // This branch is reached only by an outcome that is none of the four handled kinds.
            throw new NoWhenBranchMatchedException();
        }
    }
}
