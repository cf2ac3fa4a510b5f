package app.pack.util;

/** Stand-in for foundation's { state.value } lambda (R8 placed it here). */
public final class StateValueLambda implements e6.a_2<Object> {
    public final n0.h2_2 state;

    public StateValueLambda(n0.h2_2 state, int kind) {
        this.state = state;
    }

    @Override
    public Object a() {
        return state.getValue();
    }
}
