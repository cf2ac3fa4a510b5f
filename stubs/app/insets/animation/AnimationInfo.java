package app.insets.animation;

import android.os.Build;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/** Renamed spelling of androidx.core's WindowInsetsAnimationCompat: impl holds its state (the platform animation from API 30). */
public final class AnimationInfo {
    public InsetsAnimationBase impl;

    public AnimationInfo(int typeMask, Interpolator interpolator, long durationMillis) {
        impl = Build.VERSION.SDK_INT >= 30
                ? new AnimationImpl(new WindowInsetsAnimation(InsetsImpl.toPlatformType(typeMask), interpolator, durationMillis))
                : new InsetsAnimationBase(typeMask, interpolator, durationMillis);
    }
}
