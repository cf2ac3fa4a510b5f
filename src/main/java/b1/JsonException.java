/*
 * Gives app.errors.JsonException a second name in package b1, forwarding both constructors
 * unchanged.
 */
package b1;

/** app.errors.JsonException under the name PackVerifier uses. */
public final class JsonException extends app.errors.JsonException {

    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, int kind) {
        super(message, kind);
    }
}
