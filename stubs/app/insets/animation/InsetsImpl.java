package app.insets.animation;

import android.graphics.Insets;
import android.view.WindowInsets;

/**
 * Renamed spelling of WindowInsetsCompat's Impl30: getInsets reads the platform's typed insets (API
 * 30). The compat type bits equal the platform's, but for window decor (1 << 8), which the platform
 * keeps hidden.
 */
public class InsetsImpl {
    public final WindowInsets platform;

    public InsetsImpl(WindowInsets platform) {
        this.platform = platform;
    }

    public static int toPlatformType(int typeMask) {
        return typeMask & ~(1 << 8);
    }

    public geometry.InsetValues getInsets(int typeMask) {
        Insets insets = platform.getInsets(toPlatformType(typeMask));
        return geometry.InsetValues.of(insets.left, insets.top, insets.right, insets.bottom);
    }
}
