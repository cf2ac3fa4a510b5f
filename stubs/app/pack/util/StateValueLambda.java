package app.pack.util;

import kotlin.jvm.functions.Function0;

/** Stand-in for foundation's { state.value } lambda (R8 placed it here). */
public final class StateValueLambda implements Function0<Object> {
    public final n0.h2_2 state;

    public StateValueLambda(n0.h2_2 state, int kind) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        return state.getValue();
    }
}
