package runtime;

/**
 * Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under another renamed class
 * (collections.FunctionRef), with its arguments in another order; a one-argument reference is
 * implemented as dispatch, which invoke hands on to.
 */
public abstract class BoundReference extends collections.FunctionRef {
    /** extraFlags is 0 at every call, as no reference here is adapted. */
    protected BoundReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags,
            int extraFlags) {
        super(arity, flags, owner, receiver, name, signature);
    }

    public abstract Object dispatch(Object p1);

    public Object invoke(Object p1) {
        return dispatch(p1);
    }
}
