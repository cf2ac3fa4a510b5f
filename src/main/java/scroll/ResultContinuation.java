/*
 * Resume step that stores the incoming result, marks its label, and re-enters session.scrollBy
 * with a zero delta, passing itself as the continuation.
 */
package scroll;

import continuations.ContinuationBase;

/** Continuación que reanuda el desplazamiento de la sesión de captura. */
public final class ResultContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ScrollCaptureSession session;

    public ResultContinuation(ScrollCaptureSession session, ContinuationBase completion) {
        super(completion);
        this.session = session;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping the other bits, before re-entering scrollBy.
        label |= 0x80000000;
        return session.scrollBy(0.0F, this);
    }
}
