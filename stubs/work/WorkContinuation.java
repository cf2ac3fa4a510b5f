package work;

/** Stand-in for kotlin.coroutines.Continuation under a renamed interface (u5.c_2). */
public interface WorkContinuation<T> extends u5.c_2<T> {
}
