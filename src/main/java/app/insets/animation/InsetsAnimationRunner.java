/*
 * Starts one insets animation from a single Runnable, so both steps always happen together and in
 * a fixed order.
 */
package app.insets.animation;

import android.animation.ValueAnimator;
import android.view.View;

import pairs.ValuePair;

/** Dispatches the start of the animation down the view tree, then starts its animator. */
public final class InsetsAnimationRunner implements Runnable {
    public final View view;
    public final AnimationInfo animationInfo;
    public final ValuePair startBounds;
    public final ValueAnimator animator;

    public InsetsAnimationRunner(View view, AnimationInfo animationInfo, ValuePair startBounds, ValueAnimator animator) {
        this.view = view;
        this.animationInfo = animationInfo;
        this.startBounds = startBounds;
        this.animator = animator;
    }

    @Override
    public final void run() {
        // The start dispatch must come first. ValueAnimator.start can deliver the first update at
        // once, and views would otherwise see progress before the start.
        InsetsAnimationUtils.dispatchStart(view, animationInfo, startBounds);
        animator.start();
    }
}
