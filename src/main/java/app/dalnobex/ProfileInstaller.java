/*
 * Copies the bundled baseline profile over ART's current profile for this package. It then records
 * the install's lastUpdateTime in a marker file, so later starts skip the work. install is the
 * only entry point, and its steps run in a fixed order: package lookup, marker check, writer
 * setup, writability check, asset read, version comparison, profile write, marker write. Every
 * exit that reports reports a single integer code, either straight to the callback or through the
 * writer's notifyListener.
 */
package app.dalnobex;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Executor;

/**
 * Installs the app's baseline profile (assets/dexopt/baseline.prof) as ART's current profile, once
 * per install of the app; results go to the callback through the profile writer (ParamController's
 * second form). No transcoder is carried, so a profile is written only when the device reads the
 * baseline's own format.
 */
public final class ProfileInstaller {
    /** The silent diagnostics of the background install. */
    public static final ProfileInstallerCallback defaultCallback = new ProfileInstallerCallback(0);

    private ProfileInstaller() {
    }

    public static void install(Context context, Executor executor, ProfileInstallerCallback callback, boolean force) {
        Context app = context.getApplicationContext();
        PackageInfo info;
        try {
            // The lastUpdateTime from this lookup is both compared with the marker and written
            // into it.
            info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info there is no value to compare with the marker, so the attempt
            // ends with code 7.
            callback.reportResult(7, e);
            return;
        }
        // The marker holds the lastUpdateTime of the install the profile was written for.
        File marker = new File(app.getFilesDir(), "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        // force skips the marker check, so the profile is always rewritten.
        if (!force && marker.exists()) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(marker))) {
                if (in.readLong() == info.lastUpdateTime) {
                    // Code 2 means the profile was already written for this exact install.
                    callback.reportResult(2, null);
                    Log.d("ProfileInstaller", "Skipping profile installation for " + app.getPackageName());
                    return;
                }
            } catch (IOException e) {
                // An unreadable marker counts as none.
            }
        }
        Log.d("ProfileInstaller", "Installing profile for " + app.getPackageName());
        // The profile path is built for user 0; the canWrite check below decides whether it can be
        // used.
        File current = new File(new File("/data/misc/profiles/cur/0", app.getPackageName()), "primary.prof");
        ParamController writer = new ParamController(app.getAssets(), executor, callback,
                new File(app.getApplicationInfo().sourceDir).getName(), current);
        // A null here means the writer has no expected format version for this device, which is
        // reported as code 3 together with the SDK level.
        byte[] version = (byte[]) writer.fingerprintKey;
        if (version == null) {
            writer.notifyListener(3, android.os.Build.VERSION.SDK_INT);
            return;
        }
        // Code 4 when the profile file cannot be written; the assets are then not read at all.
        if (!current.canWrite()) {
            writer.notifyListener(4, null);
            return;
        }
        byte[] profile;
        try (FileInputStream in = writer.openAsset(app.getAssets(), "dexopt/baseline.prof")) {
            // A null stream ends the attempt without reporting any code.
            if (in == null) {
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads in 8 KiB blocks until read returns -1 (or 0), collecting the whole profile in
            // memory.
            for (int read; (read = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, read);
            }
            profile = bytes.toByteArray();
        } catch (FileNotFoundException e) {
            // A missing asset gets its own code, 6, apart from other read errors, which get 7.
            writer.notifyListener(6, e);
            return;
        } catch (IOException e) {
            writer.notifyListener(7, e);
            return;
        }
        // A profile starts with "pro\0" and its 4-byte format version.
        if (profile.length < 8 || !Arrays.equals(Arrays.copyOfRange(profile, 4, 8), version)) {
            // Code 5: the profile is too short or its version bytes differ from the expected ones,
            // so nothing is written.
            writer.notifyListener(5, null);
            return;
        }
        try (FileOutputStream out = new FileOutputStream(current)) {
            out.write(profile);
        } catch (IOException e) {
            writer.notifyListener(7, e);
            return;
        }
        // The marker is written only after the profile write has succeeded, so a failed write is
        // retried on the next start.
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(marker))) {
            out.writeLong(info.lastUpdateTime);
        } catch (IOException e) {
            // Without the marker the profile is written again on the next start.
        }
        // Code 1 reports a profile that was written.
        writer.notifyListener(1, null);
    }
}
