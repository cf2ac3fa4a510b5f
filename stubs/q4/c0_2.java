package q4;

import app.json.JsonKt;

/** Stand-in for an R8-merged static holder; R is the app's JSON writer and hands on to app.json.toJsonString. */
public final class c0_2 {
    private c0_2() {
    }

    public static String R(Object value, String indent) {
        return JsonKt.toJsonString(value, indent);
    }
}
