package app.insets.animation;

import android.view.animation.Interpolator;

/** Renamed spelling of WindowInsetsAnimationCompat.Impl: an animation's fraction, interpolator and duration. */
public class InsetsAnimationBase {
    public final Interpolator interpolator;
    public final long durationMillis;
    public float fraction;

    /**
     * typeMask is dropped here, while androidx's Impl keeps it for getTypeMask.
     */
    public InsetsAnimationBase(int typeMask, Interpolator interpolator, long durationMillis) {
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }

    public float getInterpolatedFraction() {
        return interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
    }

    public long getDurationMillis() {
        return durationMillis;
    }
}
