package work;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlin.coroutines.Continuation under a renamed interface (Continuation). */
public interface WorkContinuation<T> extends Continuation<T> {
}
