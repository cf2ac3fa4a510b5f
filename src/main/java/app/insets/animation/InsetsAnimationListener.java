/*
 * Emulates insets animations by watching insets as they are applied to a view. Each new dispatch
 * is compared type by type with the last insets seen. If any type grew or shrank, an AnimationInfo
 * is built, with an interpolator and duration chosen from which types changed. Callbacks in the
 * view tree are then prepared, and a ValueAnimator is handed to a listener registered for pre-draw
 * and attach events. lastInsets carries the baseline between calls, and every path through
 * onApplyWindowInsets still passes the insets on to the view.
 */
package app.insets.animation;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import java.util.Objects;

import geometry.InsetValues;
import pairs.ValuePair;

public final class InsetsAnimationListener implements View.OnApplyWindowInsetsListener {
    public final AnimationCallback callback;
    public WindowInsetsState lastInsets;

    /**
     * Seeds the baseline from the root insets, copied through the builder for the running SDK
     * level, or leaves it null when there are none.
     */
    public InsetsAnimationListener(View view, AnimationCallback callback) {
        this.callback = callback;
        // Read only for its side effect of loading InsetsSupport.
        int supportLevel = InsetsSupport.level;
        WindowInsetsState rootInsets = RootInsets.get(view);
        WindowInsetsState copiedInsets;
        if (rootInsets != null) {
            int sdk = Build.VERSION.SDK_INT;
            copiedInsets = (sdk >= 34 ? new InsetsBuilderApi34(rootInsets)
                    : sdk >= 30 ? new InsetsBuilderApi30(rootInsets)
                    : sdk >= 29 ? new InsetsBuilderApi29(rootInsets)
                    : new InsetsBuilderBase(rootInsets)).build();
        } else {
            copiedInsets = null;
        }
        lastInsets = copiedInsets;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Before the first layout, insets are only recorded as the baseline, with no animation.
        if (!view.isLaidOut()) {
            lastInsets = WindowInsetsState.wrap(view, windowInsets);
            return InsetsAnimationUtils.dispatchApplyWindowInsets(view, windowInsets);
        }
        WindowInsetsState windowInsetsCompat = WindowInsetsState.wrap(view, windowInsets);
        InsetsImpl impl = windowInsetsCompat.impl;
        // A missing baseline is retried from the root insets before giving up.
        if (lastInsets == null) {
            int supportLevel = InsetsSupport.level;
            lastInsets = RootInsets.get(view);
        }
        // Still no baseline, so these insets become the baseline and nothing animates this time.
        if (lastInsets == null) {
            lastInsets = windowInsetsCompat;
            return InsetsAnimationUtils.dispatchApplyWindowInsets(view, windowInsets);
        }
        AnimationCallback callback = InsetsAnimationUtils.getCallback(view);
        // A callback already holding equal insets got them from an earlier dispatchSetInsets, so
        // no second animation starts for them.
        if (callback != null && Objects.equals(callback.lastInsets, windowInsetsCompat)) {
            return InsetsAnimationUtils.dispatchApplyWindowInsets(view, windowInsets);
        }

        // Single-element arrays act as mutable bit accumulators: start collects grown types, end
        // collects shrunk ones.
        int[] start = new int[1];
        int[] end = new int[1];
        WindowInsetsState baselineInsets = lastInsets;
        // Walk every single-bit inset type and sort it into growing or shrinking.
        for (int i = 1; i <= 512; i <<= 1) {
            InsetValues currentInsets = impl.getInsets(i);
            InsetValues previousInsets = baselineInsets.impl.getInsets(i);
            int currentLeft = currentInsets.left;
            int currentBottom = currentInsets.bottom;
            int currentRight = currentInsets.right;
            int currentTop = currentInsets.top;
            int previousLeft = previousInsets.left;
            int previousBottom = previousInsets.bottom;
            int previousRight = previousInsets.right;
            int previousTop = previousInsets.top;
            // True when any side is larger than before.
            boolean increased;
            if (currentLeft <= previousLeft && currentTop <= previousTop
                    && currentRight <= previousRight && currentBottom <= previousBottom) {
                increased = false;
            } else {
                increased = true;
            }
            // True when no side is smaller than before.
            boolean notDecreased;
            if (currentLeft >= previousLeft && currentTop >= previousTop
                    && currentRight >= previousRight && currentBottom >= previousBottom) {
                notDecreased = true;
            } else {
                notDecreased = false;
            }
            // This holds only when both flags agree. Some side larger with none smaller marks a
            // grown type; no side larger with some smaller marks a shrunk type. Equal insets, or
            // one side up and another down, are skipped. Example: bottom 0 to 300 with the other
            // sides unchanged sets the bit in start.
            if (increased != !notDecreased) {
                if (increased) {
                    start[0] |= i;
                } else {
                    end[0] |= i;
                }
            }
        }
        int grownTypes = start[0];
        int shrunkTypes = end[0];
        int changedTypes = grownTypes | shrunkTypes;
        // Nothing grew or shrank, so the baseline moves on without animating.
        if (changedTypes == 0) {
            lastInsets = windowInsetsCompat;
            return InsetsAnimationUtils.dispatchApplyWindowInsets(view, windowInsets);
        }
        Interpolator interpolator;
        // Bit 8 decides first, growth before shrinkage, then any of bits 1, 2, 4 and 512 (mask
        // 0x207); no match leaves the interpolator null.
        if ((grownTypes & 8) != 0) {
            interpolator = InsetsAnimationUtils.emphasizedInterpolator;
        } else if ((shrunkTypes & 8) != 0) {
            interpolator = InsetsAnimationUtils.fastOutSlowInInterpolator;
        } else if ((grownTypes & 0x207) != 0) {
            interpolator = InsetsAnimationUtils.decelerateInterpolator;
        } else if ((shrunkTypes & 0x207) != 0) {
            interpolator = InsetsAnimationUtils.accelerateInterpolator;
        } else {
            interpolator = null;
        }
        long durationMs;
        // Any change in bit 8, either way, gives 160 ms; every other change gives 250 ms.
        if ((changedTypes & 8) != 0) {
            durationMs = 160;
        } else {
            durationMs = 250;
        }
        AnimationInfo animationInfo = new AnimationInfo(changedTypes, interpolator, durationMs);
        // Fraction starts at 0, before the animator produces its first value.
        animationInfo.impl.setFraction(0);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(animationInfo.impl.getDurationMillis());
        // Insets are read for all changed types at once through the combined mask.
        InsetValues currentTypeInsets = impl.getInsets(changedTypes);
        InsetValues previousTypeInsets = baselineInsets.impl.getInsets(changedTypes);
        // The bounds are taken per side between old and new, e.g. bottom 0 before and 300 now
        // gives 0 in the lower bound and 300 in the upper.
        int minLeft = Math.min(currentTypeInsets.left, previousTypeInsets.left);
        int minTop = Math.min(currentTypeInsets.top, previousTypeInsets.top);
        int minRight = Math.min(currentTypeInsets.right, previousTypeInsets.right);
        int minBottom = Math.min(currentTypeInsets.bottom, previousTypeInsets.bottom);
        InsetValues lowerBound = InsetValues.of(minLeft, minTop, minRight, minBottom);
        int maxLeft = Math.max(currentTypeInsets.left, previousTypeInsets.left);
        int maxTop = Math.max(currentTypeInsets.top, previousTypeInsets.top);
        int maxRight = Math.max(currentTypeInsets.right, previousTypeInsets.right);
        int maxBottom = Math.max(currentTypeInsets.bottom, previousTypeInsets.bottom);
        InsetValues upperBound = InsetValues.of(maxLeft, maxTop, maxRight, maxBottom);
        ValuePair startBounds = new ValuePair(5, lowerBound, upperBound);

        // Passing false makes the walk call prepare() on the first callbacks reached and hand
        // every callback the new insets.
        InsetsAnimationUtils.dispatchSetInsets(view, animationInfo, windowInsetsCompat, false);
        // lastInsets still holds the old insets here, so the listener gets both the new and the
        // old state; it is replaced only further down.
        valueAnimator.addUpdateListener(
                new InsetsUpdateListener(
                        animationInfo, windowInsetsCompat, lastInsets, changedTypes, view));
        valueAnimator.addListener(new InsetsAnimatorListener(view, animationInfo));
        // The runner holds everything needed to start the animation, and the layout listener
        // triggers it on pre-draw or attach changes.
        InsetsAnimationRunner insetsAnimationRunner = new InsetsAnimationRunner(view, animationInfo, startBounds, valueAnimator);
        InsetsLayoutListener layoutListener =
                new InsetsLayoutListener(view, insetsAnimationRunner);
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(layoutListener);
        view.addOnAttachStateChangeListener(layoutListener);
        // New insets become the baseline for the next comparison.
        lastInsets = windowInsetsCompat;
        return InsetsAnimationUtils.dispatchApplyWindowInsets(view, windowInsets);
    }

}
