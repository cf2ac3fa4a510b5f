/*
 * The private constructor makes INSTANCE the only Cancelled, so a reference check identifies it.
 */
package app.pack;

/** La descarga se canceló; los .part quedan para reanudar. */
public final class Cancelled extends common.Outcome {

    public static final Cancelled INSTANCE = new Cancelled();

    private Cancelled() {
    }
}
