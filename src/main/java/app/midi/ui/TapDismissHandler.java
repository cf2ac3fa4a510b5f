/*
 * Pointer-input handler shared through a single INSTANCE; it passes the input scope and a
 * CaseFunction(1) callback to p2_2.d, returns the suspension marker unchanged while that call is
 * suspended, and returns Unit once it finishes.
 */
package app.midi.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import q.p2_2;

public final class TapDismissHandler implements PointerInputEventHandler {
    public static final TapDismissHandler INSTANCE = new TapDismissHandler();

    public TapDismissHandler() {
    }

    @Override
	public final Object invoke(x1.x_2 inputScope, Continuation cont) {
        Object result = p2_2.d(inputScope, new CaseFunction(1), cont);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
