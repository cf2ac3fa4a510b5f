package w5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its obfuscated name. */
public abstract class i_2 extends SuspendLambda {
    protected i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
