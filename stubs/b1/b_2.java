package b1;

/** Stand-in for withFrameMillis' adapter (R8 kind 1): the frame time in ms goes to onFrame. */
public final class b_2 implements e6.c_2<Object, Object> {
    public final kotlin.jvm.functions.Function1 onFrame;

    public b_2(kotlin.jvm.functions.Function1 onFrame, int kind) {
        this.onFrame = onFrame;
    }

    @Override
    public Object g(Object frameTimeNanos) {
        return onFrame.invoke(((Number) frameTimeNanos).longValue() / 1_000_000L);
    }
}
