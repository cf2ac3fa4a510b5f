package input;

import android.view.inputmethod.EditorInfo;

/** Renamed spelling of androidx.core's EditorInfoCompat.Api35Impl: the platform stylus-handwriting flag. */
public final class StylusApi {
    private StylusApi() {
    }

    public static void setStylusEnabled(EditorInfo editorInfo, boolean enabled) {
        editorInfo.setStylusHandwritingEnabled(enabled);
    }
}
