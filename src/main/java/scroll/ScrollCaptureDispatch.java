/*
 * Function reference that appends each ScrollCaptureCandidate it receives to the ObjectVector
 * bound as its receiver, then returns Unit; the constructor's receiver must be that vector.
 */
package scroll;

import collections.FunctionRef;

import kotlin.Unit;


import kotlin.jvm.functions.Function1;
import vectors.ObjectVector;

public final class ScrollCaptureDispatch extends FunctionRef implements Function1 {
    @Override
    public final Object invoke(Object o) {
        ScrollCaptureCandidate candidate = (ScrollCaptureCandidate) o;
        ((ObjectVector) receiver).add(candidate);
        return Unit.INSTANCE;
    }

    public ScrollCaptureDispatch(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
