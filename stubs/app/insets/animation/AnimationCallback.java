package app.insets.animation;

import java.util.List;

/**
 * Renamed spelling of androidx.core's WindowInsetsAnimationCompat.Callback: prepare, start,
 * progress and end are its onPrepare/onStart/onProgress/onEnd; lastInsets the insets last
 * dispatched to it.
 */
public abstract class AnimationCallback {
    public final int dispatchMode;
    public WindowInsetsState lastInsets;

    public AnimationCallback(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public void prepare() {
    }

    public pairs.ValuePair start(AnimationInfo animation, pairs.ValuePair bounds) {
        return bounds;
    }

    public abstract WindowInsetsState progress(WindowInsetsState insets, List<AnimationInfo> runningAnimations);

    public void end(AnimationInfo animation) {
    }
}
