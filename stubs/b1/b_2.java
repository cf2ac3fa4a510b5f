package b1;

import kotlin.jvm.functions.Function1;

/** Stand-in for withFrameMillis' adapter (R8 kind 1): the frame time in ms goes to onFrame. */
public final class b_2 implements Function1<Object, Object> {
    public final kotlin.jvm.functions.Function1 onFrame;

    public b_2(kotlin.jvm.functions.Function1 onFrame, int kind) {
        this.onFrame = onFrame;
    }

    @Override
    public Object invoke(Object frameTimeNanos) {
        return onFrame.invoke(((Number) frameTimeNanos).longValue() / 1_000_000L);
    }
}
