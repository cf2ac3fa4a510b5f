package q4;

import app.json.JsonKt;

/**
 * Stand-in for the foundation member of this R8-merged holder: m is awaitEachGesture; R is the
 * app's JSON writer and hands on to app.json.toJsonString; M is the app's pack download status
 * text and hands on to download.DownloadProgress; P is the app's APK check and hands on to
 * presets.ApkInfo.check.
 */
public final class c0_2 {
    private c0_2() {
    }

    /**
     * awaitEachGesture(block): runs block for each gesture, waiting after each until every pointer
     * is up; it ends when the events run out.
     */
    public static Object m(x1.x_2 scope, kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation cont) {
        x1.g0_2 events = scope.events();
        while (true) {
            // awaitEachGesture catches a block's cancellation while still active and goes on; any
            // exception from block ends this loop.
            block.invoke(events, cont);
            events.awaitAllUp();
        }
    }

    public static String R(Object value, String indent) {
        return JsonKt.toJsonString(value, indent);
    }

    public static String M(android.content.Context context, String packId) {
        return download.DownloadProgress.statusText(context, packId);
    }

    public static String P(String packageName, int versionCode, java.util.Set signatures, presets.ApkInfo apk) {
        return presets.ApkInfo.check(packageName, versionCode, signatures, apk);
    }
}
