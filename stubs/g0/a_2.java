package g0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in for the cursor's drawWithContent block; nothing is drawn here, so it never runs. */
public final class a_2 implements Function1<Object, Object> {
    public a_2(j_2 cursor, t2.q_2 offsetMapping, t2.w_2 value, x.l0_2 state, k1.m0_2 brush) {
    }

    @Override
    public Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
