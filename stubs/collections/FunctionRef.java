package collections;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under a renamed class, with its arguments in another order. */
public abstract class FunctionRef extends FunctionReferenceImpl {
    protected FunctionRef(int arity, int flags, Class<?> owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
