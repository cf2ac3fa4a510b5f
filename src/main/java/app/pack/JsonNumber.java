/*
 * Stored as a long, so a fractional value cannot be held.
 */
package app.pack;

/** Número JSON; en modo estricto solo enteros. */
public final class JsonNumber extends JsonElement {

    public final long value;

    public JsonNumber(long value) {
        this.value = value;
    }
}
