/*
 * Holds one boolean value, fixed when the element is built.
 */
package app.pack;

/** true o false. */
public final class JsonBoolean extends JsonElement {

    public final boolean value;

    public JsonBoolean(boolean value) {
        this.value = value;
    }
}
