/*
 * Finishes one insets animation. onAnimationEnd also runs after a cancel, so a cancelled animation
 * still ends at fraction 1. Views read that full fraction during dispatchEnd because it is set
 * first.
 */
package app.insets.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** At the animator's end the fraction is set to 1 and the end is dispatched down the view tree. */
public final class InsetsAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final AnimationInfo animationInfo;

    public InsetsAnimatorListener(View view, AnimationInfo animationInfo) {
        this.view = view;
        this.animationInfo = animationInfo;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        animationInfo.impl.setFraction(1.0f);
        InsetsAnimationUtils.dispatchEnd(view, animationInfo);
    }
}
