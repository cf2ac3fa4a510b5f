package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for kotlin.coroutines.CoroutineContext.Element under a renamed interface, implemented in
 * the renamed spelling too: get/minusKey take a ContextKey, fold takes (operation, initial). The
 * real members keep the stdlib's element behaviour.
 */
public interface ContextElement extends CoroutineContext.Element {
    ContextElement get(ContextKey<?> key);

    CoroutineContext minusKey(ContextKey<?> key);

    Object fold(Function2 operation, Object initial);

    @Override
    default <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    default CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    default <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }
}
