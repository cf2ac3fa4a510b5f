/*
 * Only fixes the name; kind, first and second pass unchanged to b.n_2.
 */
package app.tasks;

/** One of the names of the app's merged runnable b.n_2 (see there). */
public final class EventRunnable extends b.n_2 {
    public EventRunnable(int kind, Object first, Object second) {
        super(kind, first, second);
    }
}
