/*
 * A single-argument function whose behaviour depends on kind. Kind 0 reads its Number argument as
 * a long and returns Unit. Kind 1 returns a ScrollCaptureCandidate's depth. Any other kind returns
 * the candidate's viewport height.
 */
package scroll;


import kotlin.Unit;


import geometry.NodeState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CandidateSelector extends Lambda implements Function1 {
    public static final CandidateSelector UNIT = new CandidateSelector(1, 0);
    public static final CandidateSelector DEPTH = new CandidateSelector(1, 1);
    public static final CandidateSelector SIZE = new CandidateSelector(1, 2);
    public final int kind;

    public CandidateSelector(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    ((Number) o).longValue();
                    return Unit.INSTANCE;
                }
            case 1:
                return ((ScrollCaptureCandidate) o).depth;
            // Any kind other than 0 or 1 lands here. The height is bottom minus top of the
            // viewport bounds, for example 300 - 120 = 180.
            default:
                {
                    NodeState bounds = ((ScrollCaptureCandidate) o).viewportBounds;
                    return bounds.bottom - bounds.top;
                }
        }
    }
}
