package app.midi.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import q.p2_2;

/**
 * A single shared handler. A suspension marker is returned unchanged so the coroutine can resume
 * later.
 */
public final class TapDismissHandler implements PointerInputEventHandler {
    public static final TapDismissHandler INSTANCE = new TapDismissHandler();

    public TapDismissHandler() {
    }

    @Override
	public final Object invoke(x1.x_2 inputScope, u5.c_2 cont) {
        Object result = p2_2.d(inputScope, new CaseFunction(1), cont);
        if (result == v5.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
