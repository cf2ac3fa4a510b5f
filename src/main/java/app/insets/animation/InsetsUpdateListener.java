/*
 * Turns each animator frame into a full WindowInsets for the view. It blends the starting and
 * target insets for the types in typeMask and sends the result, with this animation's info, to
 * dispatchProgress.
 */
package app.insets.animation;

import android.animation.ValueAnimator;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import java.util.Collections;

import geometry.InsetValues;

/**
 * Each animator frame moves the animated types from the starting insets toward the target by the
 * interpolated fraction and dispatches the result down the view tree; the other types keep the
 * target's insets.
 */
public final class InsetsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationInfo animationInfo;
    public final WindowInsetsState target;
    public final WindowInsetsState starting;
    public final int typeMask;
    public final View view;

    public InsetsUpdateListener(AnimationInfo animationInfo, WindowInsetsState target, WindowInsetsState starting, int typeMask, View view) {
        this.animationInfo = animationInfo;
        this.target = target;
        this.starting = starting;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The raw fraction is stored first so that the interpolated fraction read next belongs to
        // this frame.
        animationInfo.impl.setFraction(animator.getAnimatedFraction());
        float fraction = animationInfo.impl.getInterpolatedFraction();
        // Starting from the target means every type this loop skips already holds its target
        // insets.
        WindowInsets.Builder builder = new WindowInsets.Builder(target.build());
        // Visits the single-bit types 1, 2, 4 up to 512. A type outside typeMask is passed as 0,
        // and any type whose platform value is 0 is left at the target.
        for (int i = 1; i <= 512; i <<= 1) {
            int platformType = InsetsImpl.toPlatformType(i & typeMask);
            if (platformType == 0) {
                continue;
            }
            InsetValues to = target.impl.getInsets(i);
            // Example for one side: from 0 to 100 at fraction 0.25 gives 100 - (int)(0.5 + 75) =
            // 25; at fraction 1 the side equals the target.
            InsetValues from = starting.impl.getInsets(i);
            // The part of the way still to go is taken off the target: (to - from) * (1 - fraction),
            // rounded, and no side goes below 0.
            builder.setInsets(platformType, Insets.of(
                    Math.max(0, to.left - (int) (0.5 + (to.left - from.left) * (1 - fraction))),
                    Math.max(0, to.top - (int) (0.5 + (to.top - from.top) * (1 - fraction))),
                    Math.max(0, to.right - (int) (0.5 + (to.right - from.right) * (1 - fraction))),
                    Math.max(0, to.bottom - (int) (0.5 + (to.bottom - from.bottom) * (1 - fraction)))));
        }
        // The blended insets are wrapped for this view, and the listener's own animation is the
        // only one in the list.
        InsetsAnimationUtils.dispatchProgress(view, WindowInsetsState.wrap(view, builder.build()), Collections.singletonList(animationInfo));
    }
}
