/*
 * Holds one string value, fixed at construction.
 */
package app.pack;

/** Cadena JSON. */
public final class JsonString extends JsonElement {

    public final String value;

    public JsonString(String value) {
        this.value = value;
    }
}
