package androidx.compose.ui.input.pointer;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for androidx.compose.ui.input.pointer.PointerInputEventHandler, the suspend block of
 * pointerInput run on its PointerInputScope. The code implements it under three spellings of the
 * scope and continuation types; each implementation overrides one, and a call to any reaches it.
 */
public interface PointerInputEventHandler {
    /**
     * All three have bodies, where the library's one invoke is abstract.
     */
    default Object invoke(x1.x_2 scope, Continuation continuation) {
        return invoke((pointer.PointerScope) scope, (coroutines.Resumable) continuation);
    }

    default Object invoke(pointer.PointerScope scope, coroutines.Resumable continuation) {
        return invoke(scope, (async.Continuation) continuation);
    }

    default Object invoke(pointer.PointerScope scope, async.Continuation continuation) {
        return invoke((x1.x_2) scope, (Continuation) continuation);
    }
}
