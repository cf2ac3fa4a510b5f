package m;

/** R8-merged Function1 lambdas, kind picks the body; kind 17 is the runtime's frame callback that only waits for the frame. */
public final class c1_2 implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;

    public c1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
