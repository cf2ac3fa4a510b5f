package q4;

import android.util.Log;

/** Stand-in for androidx.work.Logger: e() get(), g(tag) tagWithPrefix, a debug, f info, h warning; logs to logcat. */
public class u_2 {
    private static final u_2 INSTANCE = new u_2();

    protected u_2() {
    }

    public static u_2 e() {
        return INSTANCE;
    }

    public static String g(String tag) {
        return tag.length() >= 20 ? "WM-" + tag.substring(0, 20) : "WM-" + tag;
    }

    public final void a(String tag, String message) {
        Log.d(tag, message);
    }

    public final void f(String tag, String message) {
        Log.i(tag, message);
    }

    public final void h(String tag, String message) {
        Log.w(tag, message);
    }
}
