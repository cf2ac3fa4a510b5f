package u5;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for kotlin.coroutines.CoroutineContext under its obfuscated name. */
public interface h_2 extends CoroutineContext {
}
