package coroutines;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for kotlin.coroutines.CoroutineContext.Key under a renamed interface. */
public interface ContextKey<E extends CoroutineContext.Element> extends CoroutineContext.Key<E> {
}
