/*
 * Bridges the platform's insets animation callbacks to an AnimationCallback by keeping one
 * AnimationInfo per platform animation in a map. onPrepare creates the entry. onStart passes the
 * platform bounds through callback.start and rebuilds platform bounds from the pair it returns.
 * onProgress copies each running animation's fraction into its AnimationInfo and hands the
 * callback a read-only list of them. onEnd notifies the callback and then drops the map entry.
 */
package app.insets.animation;

import android.os.Build;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import app.background.BoundsBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import geometry.InsetValues;
import pairs.ValuePair;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    /**
     * Keyed by the platform animation object; an entry lives from its first lookup until onEnd
     * removes it.
     */
    public final HashMap<WindowInsetsAnimation, AnimationInfo> animationMap =
            new HashMap<>();
    public final AnimationCallback callback;
    /**
     * Allocated on the first onProgress and then cleared and refilled on every later frame.
     */
    public ArrayList<AnimationInfo> animationList;
    /**
     * Read-only view over animationList, so it reflects each frame's refill without a new wrapper.
     */
    public List<AnimationInfo> runningAnimations;

    public InsetsAnimationCallback(AnimationCallback callback) {
        // The callback's dispatch mode is handed to the platform callback as well.
        super(callback.dispatchMode);
        this.callback = callback;
    }

    /**
     * Entries start with type mask 0, no interpolator and duration 0; the platform animation is
     * wrapped only on R and later.
     */
    public final AnimationInfo getOrCreateAnimation(WindowInsetsAnimation animation) {
        AnimationInfo animationInfo = animationMap.get(animation);
        if (animationInfo == null) {
            animationInfo = new AnimationInfo(
                    0, null, 0
            );
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                animationInfo.impl = new AnimationImpl(animation);
            }
            animationMap.put(animation, animationInfo);
        }
        return animationInfo;
    }

    @Override
    public void onPrepare(WindowInsetsAnimation animation) {
        getOrCreateAnimation(animation);
        callback.prepare();
    }

    @Override
    public void onEnd(WindowInsetsAnimation animation) {
        AnimationInfo animationInfo = getOrCreateAnimation(animation);
        callback.end(animationInfo);
        // Removed only after end() so the callback still receives the same AnimationInfo it saw
        // during the animation.
        animationMap.remove(animation);
    }

    @Override
    public WindowInsets onProgress(WindowInsets windowInsets, List<WindowInsetsAnimation> runningAnimations) {
        if (animationList == null) {
            this.animationList = new ArrayList<>(runningAnimations.size());
            this.runningAnimations = Collections.unmodifiableList(animationList);
        } else {
            animationList.clear();
        }
        // Iterates backwards, so the list handed on is reversed: platform order [A, B] becomes [B,
        // A].
        for (int i = runningAnimations.size() - 1; i >= 0; i--) {
            WindowInsetsAnimation animation = runningAnimations.get(i);
            AnimationInfo animationInfo = getOrCreateAnimation(animation);
            float fraction = animation.getFraction();
            animationInfo.impl.setFraction(fraction);
            animationList.add(animationInfo);
        }
        // No view is attached to the wrapped state here.
        WindowInsetsState windowInsetsCompat = WindowInsetsState.wrap(null, windowInsets);
        WindowInsetsState progressInsets = callback.progress(windowInsetsCompat, this.runningAnimations);
        return progressInsets.build();
    }

    @Override
    public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation,
                                                WindowInsetsAnimation.Bounds bounds) {
        AnimationInfo animationInfo = getOrCreateAnimation(animation);
        // The callback returns a pair whose first and second entries are InsetValues, used as the
        // lower and upper bound in that order.
        ValuePair startBounds = callback.start(animationInfo, new ValuePair(bounds));
        BoundsBridge.prepare();
        return BoundsBridge.createBounds(
                ((InsetValues) startBounds.first).toPlatformInsets(),
                ((InsetValues) startBounds.second).toPlatformInsets()
        );
    }

}
