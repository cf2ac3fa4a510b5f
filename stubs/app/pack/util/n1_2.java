package app.pack.util;

import kotlin.jvm.functions.Function2;

/** Stand-in for foundation's R8-merged suspend lambdas placed here; kind 7 blinks a text cursor. */
public final class n1_2 implements Function2<Object, Object, Object> {
    public final Object receiver;
    public final int kind;

    public n1_2(Object receiver, Object continuation, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Only kind 7 runs here, and any other kind throws, where the real merged lambda runs that
        // kind's own body.
        if (kind != 7) {
            throw new IllegalStateException("no suspend lambda of kind " + kind);
        }
        return ((kotlin.jvm.functions.Function2) new g0.i_2((g0.j_2) receiver, null)).invoke(scope, continuation);
    }
}
