/*
 * Checked exception with only a message; callers must catch or declare it.
 */
package app.pack;

/** La descarga se detuvo porque el trabajo se canceló. */
public final class CancelledException extends Exception {

    public CancelledException(String message) {
        super(message);
    }
}
