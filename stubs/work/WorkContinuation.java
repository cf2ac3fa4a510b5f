package work;

/** Stand-in for kotlin.coroutines.Continuation under the name the worker's doWork takes. */
public interface WorkContinuation<T> extends u5.c_2<T> {
}
