package app.background;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

/**
 * Renamed spelling of WindowInsetsAnimationCompat.Impl30's createPlatformBounds; prepare is the
 * helper's class initialisation R8 left as a call, with nothing to set up.
 */
public final class BoundsBridge {
    private BoundsBridge() {
    }

    public static void prepare() {
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
}
