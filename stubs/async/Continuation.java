package async;

/** Stand-in for kotlin.coroutines.Continuation under a renamed spelling (placeholder; the stdlib helper's name). */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
