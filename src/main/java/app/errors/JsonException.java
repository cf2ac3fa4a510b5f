/*
 * Unchecked exception with a numeric id; the message-only constructor sets that id to 1.
 */
package app.errors;

/** JSON ilegible o no válido. */
public class JsonException extends RuntimeException {

    public final int id;

    public JsonException(String message) {
        this(message, 1);
    }

    public JsonException(String message, int id) {
        super(message);
        this.id = id;
    }
}
