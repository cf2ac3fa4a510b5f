package work;

import java.util.Map;

import app.json.JsonKt;

/**
 * Stand-in for an R8-merged static holder; its JSON members are the app's own and hand on to
 * app.json (parseJson reads one object, toJson writes indented JSON).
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
}
