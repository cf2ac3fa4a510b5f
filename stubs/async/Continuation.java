package async;

/** Stand-in for kotlin.coroutines.Continuation under a renamed interface. */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
