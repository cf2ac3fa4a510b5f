package app.errors;

/**
 * Error al leer o validar JSON (catálogo, manifiesto, current.json). The int of the second
 * constructor is the merge id of the error classes R8 joined here; nothing reads it.
 */
public class JsonException extends Exception {

    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, int kind) {
        super(message);
    }
}
