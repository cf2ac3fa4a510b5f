/*
 * Adds no behaviour: the constructor passes kind and both objects straight to the superclass.
 */
package app.callbacks;

/** One of the names of the app's merged runnable b.n_2 (see there). */
public final class CallbackRunnable extends b.n_2 {
    public CallbackRunnable(int kind, Object first, Object second) {
        super(kind, first, second);
    }
}
