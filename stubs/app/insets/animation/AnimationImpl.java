package app.insets.animation;

import android.view.WindowInsetsAnimation;

/** Renamed spelling of WindowInsetsAnimationCompat.Impl30: the platform animation (API 30) it wraps. */
public final class AnimationImpl extends InsetsAnimationBase {
    public final WindowInsetsAnimation animation;

    public AnimationImpl(WindowInsetsAnimation animation) {
        super(0, null, 0L);
        this.animation = animation;
    }

    @Override
    public void setFraction(float fraction) {
        animation.setFraction(fraction);
    }

    @Override
    public float getInterpolatedFraction() {
        return animation.getInterpolatedFraction();
    }

    @Override
    public long getDurationMillis() {
        return animation.getDurationMillis();
    }
}
