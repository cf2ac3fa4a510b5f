package app.insets.animation;

import android.view.WindowInsets;

/** Renamed spelling of WindowInsetsCompat.Builder's BuilderImpl: built from insets, it builds a copy of them. */
public class InsetsBuilderBase {
    private final WindowInsets insets;

    public InsetsBuilderBase(WindowInsetsState source) {
        this.insets = new WindowInsets(source.build());
    }

    public WindowInsetsState build() {
        return WindowInsetsState.wrap(null, insets);
    }
}
