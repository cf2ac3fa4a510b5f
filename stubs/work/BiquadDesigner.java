package work;

import java.util.Map;

import app.json.JsonKt;

/**
 * Stand-in for an R8-merged static holder; its JSON members are the app's own and hand on to
 * app.json (parseJson reads one object, toJson writes indented JSON); its library members:
 * awaitGestures is foundation's awaitEachGesture, packFloats packs an Offset, checkPermission is
 * ContextCompat.checkSelfPermission.
 */
public final class BiquadDesigner {
    private BiquadDesigner() {
    }

    public static Map parseJson(String text) {
        return JsonKt.parseJson(text);
    }

    public static String toJson(Object value, String indent) {
        return JsonKt.toJsonString(value, indent);
    }

    public static Object awaitGestures(x1.x_2 scope, kotlin.jvm.functions.Function2 block,
            kotlin.coroutines.Continuation continuation) {
        return q4.c0_2.m(scope, block, continuation);
    }

    public static long packFloats(float x, float y) {
        return unit.FloatBits.pack(x, y);
    }

    public static int checkPermission(android.content.Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
