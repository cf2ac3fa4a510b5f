package app.insets.animation;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Renamed spelling of androidx.core's OneShotPreDrawListener: on the next pre-draw it removes itself
 * and runs its runnable; a detach removes it unrun.
 */
public final class InsetsLayoutListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    private final View view;
    private final Runnable runnable;
    private ViewTreeObserver observer;

    /**
     * The constructor registers nothing, unlike OneShotPreDrawListener.add, which adds it as
     * pre-draw and attach listener; the caller must.
     */
    public InsetsLayoutListener(View view, Runnable runnable) {
        this.view = view;
        this.runnable = runnable;
        this.observer = view.getViewTreeObserver();
    }

    @Override
    public boolean onPreDraw() {
        removeListener();
        runnable.run();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        observer = v.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        removeListener();
    }

    private void removeListener() {
        (observer.isAlive() ? observer : view.getViewTreeObserver()).removeOnPreDrawListener(this);
        view.removeOnAttachStateChangeListener(this);
    }
}
