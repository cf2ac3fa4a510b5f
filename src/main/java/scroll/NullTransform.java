/*
 * Stateless singleton Transform whose default value is 0. As a coroutine context element it
 * delegates plus, get and minusKey to ContextHelpers, and fold treats it as a single element.
 */
package scroll;

import contexts.ContextHelpers;

import coroutines.ContextElement;
import coroutines.ContextKey;
import kotlin.coroutines.CoroutineContext;


import kotlin.jvm.functions.Function2;
import motion.Transform;

public final class NullTransform implements Transform {
    public static final NullTransform INSTANCE = new NullTransform();

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextHelpers.plus(this, context);
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        // Being a lone element, it applies the operation once, to the initial value and itself.
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ContextHelpers.get(this, key);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return ContextHelpers.minusKey(this, key);
    }

    @Override
    public final float getDefaultValue() {
        return 0.0F;
    }
}
