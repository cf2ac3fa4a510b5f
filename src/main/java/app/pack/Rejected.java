/*
 * Outcome carrying the failure message and the retryable flag, both set once at construction.
 */
package app.pack;

/**
 * La instalación no se hizo. retryable: el fallo puede pasar en un nuevo intento (red, servidor).
 */
public final class Rejected extends common.Outcome {

    public final String message;

    public final boolean retryable;

    public Rejected(String message, boolean retryable) {
        this.message = message;
        this.retryable = retryable;
    }
}
