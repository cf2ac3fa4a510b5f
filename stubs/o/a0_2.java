package o;

/**
 * Stand-in for DefaultDebugIndication's interaction collector: it takes each interaction; the
 * counts it is made with only change what the indication draws, and nothing is drawn here.
 */
public final class a0_2 implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public a0_2(Object pressCount, Object hoverCount, Object focusCount, b0_2 node, int kind) {
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
