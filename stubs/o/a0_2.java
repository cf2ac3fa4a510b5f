package o;

/**
 * Stand-in for DefaultDebugIndication's interaction collector: it takes each interaction; the
 * counts it keeps only change what the indication draws, and nothing is drawn here.
 */
public final class a0_2 implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final Object pressCount;
    public final Object hoverCount;
    public final Object focusCount;
    public final b0_2 node;
    public final int kind;

    public a0_2(Object pressCount, Object hoverCount, Object focusCount, b0_2 node, int kind) {
        this.pressCount = pressCount;
        this.hoverCount = hoverCount;
        this.focusCount = focusCount;
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
