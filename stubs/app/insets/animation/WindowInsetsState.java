package app.insets.animation;

import android.view.View;
import android.view.WindowInsets;

/** Renamed spelling of androidx.core's WindowInsetsCompat: the platform insets, read through impl. */
public class WindowInsetsState {
    public final InsetsImpl impl;

    public WindowInsetsState(WindowInsets insets) {
        // WindowInsetsCompat picks its impl by API level; this stub always takes the API 30 one.
        this.impl = new InsetsImpl(insets);
    }

    /** toWindowInsetsCompat(insets, view): the view only serves root-insets lookups below API 30. */
    public static WindowInsetsState wrap(View view, WindowInsets insets) {
        return new WindowInsetsState(insets);
    }

    /** toWindowInsets. */
    public WindowInsets build() {
        return impl.platform;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsState && impl.platform.equals(((WindowInsetsState) o).impl.platform);
    }

    @Override
    public int hashCode() {
        return impl.platform.hashCode();
    }
}
