/*
 * Gives app.errors.JsonException a second name in package json, forwarding both constructors
 * unchanged.
 */
package json;

/** app.errors.JsonException under the name PackStore and PackInstaller use. */
public final class JsonException extends app.errors.JsonException {

    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, int kind) {
        super(message, kind);
    }
}
