package coroutines;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlin.coroutines.Continuation under a renamed interface. */
public interface Resumable<T> extends Continuation<T> {
}
