package async;

/** Stand-in for kotlin.coroutines.Continuation under a renamed interface (kotlin.coroutines.Continuation). */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
