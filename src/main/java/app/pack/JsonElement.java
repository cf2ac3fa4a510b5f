/*
 * Base of the strict JSON value types; every helper goes through asObject, so each throws
 * JsonException with code 3 on a non-object.
 */
package app.pack;

import app.errors.JsonException;
import java.util.Map;

/** Valor JSON leído en modo estricto (manifiestos y current.json). */
public abstract class JsonElement {

    JsonElement() {
    }

    /** The members of an object; any other value throws JsonException. */
    public final Map asObject() {
        if (!(this instanceof JsonObject)) {
            throw new JsonException("se esperaba un objeto JSON", 3);
        }
        return ((JsonObject) this).fields;
    }

    /** The value of a string member, or null when the member is missing or not a string. */
    public final String stringField(String key) {
        Object value = asObject().get(key);
        // A member holding JsonNull or a number also yields null, so null does not tell a missing
        // key from a wrong type.
        return value instanceof JsonString ? ((JsonString) value).value : null;
    }

    /** The member called name; a missing member throws JsonException. */
    public final JsonElement field(String name) {
        // A member holding JsonNull is present, so it is returned rather than thrown on.
        JsonElement value = (JsonElement) asObject().get(name);
        if (value == null) {
            throw new JsonException("falta el campo '" + name + "'", 3);
        }
        return value;
    }
}
