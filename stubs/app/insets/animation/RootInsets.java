package app.insets.animation;

import android.view.View;
import android.view.WindowInsets;

/** Renamed spelling of ViewCompat.getRootWindowInsets: null while the view has none. */
public final class RootInsets {
    private RootInsets() {
    }

    public static WindowInsetsState get(View view) {
        WindowInsets root = view.getRootWindowInsets();
        return root == null ? null : WindowInsetsState.wrap(view, root);
    }
}
