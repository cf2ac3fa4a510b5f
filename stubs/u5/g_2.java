package u5;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for kotlin.coroutines.CoroutineContext.Key under its obfuscated name. */
public interface g_2<E extends CoroutineContext.Element> extends CoroutineContext.Key<E> {
}
