/*
 * Installs the fader's pointer handling: when enabled, invoke builds a new FaderDragGesture from
 * the stored start value, range end, fader length, progress callback, isDragging observable and
 * lastTapAt holder, and runs it through GestureHelpers.detectGestures. The fields are fixed in the
 * constructor, so every invocation starts its gesture from the same values. Only isDragging and
 * lastTapAt are objects that outlive one gesture, and each new gesture is handed the same ones.
 * showFader creates this handler with rangeEnd 1.0 and its own size as faderLength.
 */
package app.midi.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import coroutines.Resumable;
import gestures.GestureHelpers;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import pointer.PointerScope;
import runtime.ComposeScope;
import runtime.Observable;

/**
 * Pointer input handler that runs gesture detection with a FaderDragGesture only when enabled
 * is true.
 */
public final class FaderPointerInput implements PointerInputEventHandler {
    public final boolean enabled;
    public final float startValue;
    public final float rangeEnd;
    public final int faderLength;
    public final Function1 onProgress;
    public final Observable isDragging;
    public final ComposeScope lastTapAt;

    public FaderPointerInput(boolean enabled, float startValue, float rangeEnd, int faderLength,
                          Function1 onProgress, Observable isDragging, ComposeScope lastTapAt) {
        this.enabled = enabled;
        this.startValue = startValue;
        this.rangeEnd = rangeEnd;
        this.faderLength = faderLength;
        this.onProgress = onProgress;
        this.isDragging = isDragging;
        this.lastTapAt = lastTapAt;
    }

    @Override
    public final Object invoke(final PointerScope pointerScope, Resumable continuation) {
        // When enabled is false, no gestures are detected and the handler completes at once.
        if (enabled) {
            ComposeScope lastTapAt = this.lastTapAt;
            float startValue = this.startValue;
            float rangeEnd = this.rangeEnd;
            int faderLength = this.faderLength;
            Function1 onProgress = this.onProgress;
            Observable isDragging = this.isDragging;
            // startValue and rangeEnd are both floats, so swapping them would still compile; the
            // arguments here must stay in the order of FaderDragGesture's constructor.
            Object suspendResult = GestureHelpers.detectGestures(pointerScope,
                    new FaderDragGesture(
                            startValue, rangeEnd, faderLength, onProgress, isDragging, lastTapAt),
                    continuation
            );
            // A suspended detection hands the suspend marker back so the caller can resume later.
            // Any finished result is replaced by Unit.
            if (suspendResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return suspendResult;
            }
        }
        return Unit.INSTANCE;
    }
}
