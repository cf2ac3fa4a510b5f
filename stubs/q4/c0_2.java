package q4;

import java.util.Set;

import presets.ApkInfo;

/** Stand-in for an R8-merged static holder (foundation gesture helpers and app functions): P is the app's APK check (presets.ApkInfo.check). */
public final class c0_2 {
    private c0_2() {
    }

    public static String P(String packageName, int versionCode, Set signatures, ApkInfo apk) {
        return ApkInfo.check(packageName, versionCode, signatures, apk);
    }
}
