/*
 * Walks a view tree to deliver insets animation events to each AnimationCallback stored in a view
 * tag. Each dispatch method calls the view's callback if there is one, then recurses into
 * ViewGroup children. Start, progress and end stop descending below a callback whose dispatchMode
 * is 0. The shared interpolators here are the ones the insets listener picks from when it builds
 * an animation.
 */
package app.insets.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.brinorio.obystage.R;

import java.util.List;

import interpolation.TableInterpolator;
import pairs.ValuePair;

public final class InsetsAnimationUtils extends InsetsAnimationBase {
  public InsetsAnimationUtils(int typeMask, Interpolator interpolator, long durationMillis) {
    super(typeMask, interpolator, durationMillis);
  }

  /**
   * The 1.1 control value lets the curve's output rise slightly above 1 before settling at 1.
   */
  public static final PathInterpolator emphasizedInterpolator = new PathInterpolator(0f, 1.1f, 0f, 1f);
  public static final TableInterpolator fastOutSlowInInterpolator = new TableInterpolator(TableInterpolator.VALUES);
  /**
   * Decelerate and accelerate curves both use a factor of 1.5.
   */
  public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);
  public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(1.5f);

  public static void dispatchEnd(View view, AnimationInfo animationInfo) {
    AnimationCallback callback = getCallback(view);
    if (callback != null) {
      callback.end(animationInfo);
      if (callback.dispatchMode == 0) {
        return;
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        dispatchEnd(viewGroup.getChildAt(i), animationInfo);
      }
    }
  }

  public static void dispatchSetInsets(
      View view,
      AnimationInfo animationInfo,
      WindowInsetsState windowInsetsCompat,
      boolean shouldDispatch) {
    // Unlike the other dispatch methods, this walk always reaches the whole subtree, and every
    // callback met gets the new insets.
    boolean nextDispatch = shouldDispatch;
    AnimationCallback callback = getCallback(view);
    if (callback != null) {
      callback.lastInsets = windowInsetsCompat;
      // Only callbacks reached while the flag is still false get prepare(). A dispatchMode of 0
      // turns the flag true for the subtree, and once true it stays true.
      if (!shouldDispatch) {
        callback.prepare();
        nextDispatch = callback.dispatchMode == 0;
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        dispatchSetInsets(viewGroup.getChildAt(i), animationInfo, windowInsetsCompat, nextDispatch);
      }
    }
  }

  public static void dispatchProgress(
      View view, WindowInsetsState windowInsetsCompat, List<AnimationInfo> list) {
    // Each child receives the insets returned by its nearest ancestor callback, so callbacks can
    // consume insets before passing them down.
    WindowInsetsState nextInsets = windowInsetsCompat;
    AnimationCallback callback = getCallback(view);
    if (callback != null) {
      nextInsets = callback.progress(windowInsetsCompat, list);
      if (callback.dispatchMode == 0) {
        return;
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        dispatchProgress(viewGroup.getChildAt(i), nextInsets, list);
      }
    }
  }

  public static void dispatchStart(
      View view, AnimationInfo animationInfo, ValuePair startBounds) {
    AnimationCallback callback = getCallback(view);
    if (callback != null) {
      callback.start(animationInfo, startBounds);
      if (callback.dispatchMode == 0) {
        return;
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        dispatchStart(viewGroup.getChildAt(i), animationInfo, startBounds);
      }
    }
  }

  public static WindowInsets dispatchApplyWindowInsets(View view, WindowInsets windowInsets) {
    // A view carrying the on-apply listener tag gets the insets back unchanged, without its own
    // onApplyWindowInsets running.
    if (view.getTag(R.id.tag_on_apply_window_listener)!= null) {
      return windowInsets;
    }
    return view.onApplyWindowInsets(windowInsets);
  }

  /** Returns the {@link AnimationCallback} attached to the given view, or null if there isn't one. */
  public static AnimationCallback getCallback(View view) {
    // Only an InsetsAnimationListener in this tag yields a callback; any other tag value gives
    // null.
    Object listener = view.getTag(R.id.tag_window_insets_animation_callback);
    if (listener instanceof InsetsAnimationListener) {
      return ((InsetsAnimationListener) listener).callback;
    }
    return null;
  }

}
