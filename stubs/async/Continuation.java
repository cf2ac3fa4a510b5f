package async;

/** Stand-in for kotlin.coroutines.Continuation under a renamed interface (u5.c_2). */
public interface Continuation<T> extends u5.c_2<T> {
}
