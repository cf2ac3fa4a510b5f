package x0;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl: a composable lambda kept in
 * a remember slot; invoking it composes its current block in a group of its key.
 */
public class e_2 implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final int key;
    public Object block;

    public e_2(int key, Object block) {
        this.key = key;
        this.block = block;
    }

    /** invoke(composer, changed). */
    @Override
    public Object invoke(Object composer, Object changed) {
        n0.e0_2 c = (n0.e0_2) composer;
        c.b0(key);
        Object result = ((Function2) block).invoke(composer, changed);
        c.t();
        return result;
    }

    /** invoke(scope, composer, changed). */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        n0.e0_2 c = (n0.e0_2) composer;
        c.b0(key);
        Object result = ((Function3) block).invoke(scope, composer, changed);
        c.t();
        return result;
    }
}
