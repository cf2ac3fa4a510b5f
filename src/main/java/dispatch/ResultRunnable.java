/*
 * Another name for b.n_2, passing kind and both values through unchanged.
 */
package dispatch;

/** One of the names of the app's merged runnable b.n_2 (see there). */
public final class ResultRunnable extends b.n_2 {
    public ResultRunnable(int kind, Object first, Object second) {
        super(kind, first, second);
    }
}
