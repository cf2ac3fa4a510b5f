package u5;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlin.coroutines.Continuation under its obfuscated name. */
public interface c_2<T> extends Continuation<T> {
}
