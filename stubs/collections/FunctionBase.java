package collections;

import kotlin.jvm.internal.Lambda;

/** Stand-in for kotlin.jvm.internal.Lambda under a renamed class. */
public abstract class FunctionBase<R> extends Lambda<R> {
    protected FunctionBase(int arity) {
        super(arity);
    }
}
