package compat;

import android.view.Window;
import android.view.inputmethod.EditorInfo;

/**
 * Renamed spelling of androidx.core's per-API helpers (WindowCompat.Api30Impl/Api35Impl,
 * EditorInfoCompat.Api30Impl): each hands on to the platform call of that level.
 */
public final class CompatApi {
    private CompatApi() {
    }

    public static void setDecorFitsSystemWindows35(Window window, boolean decorFitsSystemWindows) {
        setDecorFitsSystemWindows30(window, decorFitsSystemWindows);
    }

    public static void setDecorFitsSystemWindows30(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    public static void setSurroundingText30(EditorInfo editorInfo, CharSequence text) {
        editorInfo.setInitialSurroundingText(text);
    }
}
