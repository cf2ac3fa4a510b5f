package app.midi.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import base.UnitValue;
import coroutines.Resumable;
import functions.Callback1;
import gestures.GestureHelpers;
import intrinsics.SuspendState;
import pointer.PointerScope;
import runtime.ComposeScope;
import runtime.Observable;

/**
 * Pointer input handler that runs gesture detection with a FaderDragGesture only when comparison
 * is true.
 */
public final class FaderPointerInput implements PointerInputEventHandler {
    public final boolean comparison;
    public final float factor;
    public final float elapsed;
    public final int noise;
    public final e6.c_2 capture;
    public final Observable observer;
    public final ComposeScope job;

    public FaderPointerInput(boolean comparison, float factor, float elapsed, int noise,
                          e6.c_2 capture, Observable observer, ComposeScope job) {
        this.comparison = comparison;
        this.factor = factor;
        this.elapsed = elapsed;
        this.noise = noise;
        this.capture = capture;
        this.observer = observer;
        this.job = job;
    }

    @Override
    public final Object invoke(final PointerScope pointerScope, Resumable continuation) {
        // When comparison is false, no gestures are detected and the handler completes at once.
        if (comparison) {
            ComposeScope scope = this.job;
            float factor = this.factor;
            float elapsed = this.elapsed;
            int noise = this.noise;
            e6.c_2 capture = this.capture;
            Observable state = this.observer;
            Object suspendResult = GestureHelpers.detectGestures(pointerScope,
                    new FaderDragGesture(
                            factor, elapsed, noise, capture, state, scope),
                    continuation
            );
            // A suspended detection hands the suspend marker back so the caller can resume later.
            // Any finished result is replaced by Unit.
            if (suspendResult == SuspendState.COROUTINE_SUSPENDED) {
                return suspendResult;
            }
        }
        return UnitValue.INSTANCE;
    }
}
