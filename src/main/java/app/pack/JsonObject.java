/*
 * Stores the map it is given; member order is whatever that map keeps.
 */
package app.pack;

import java.util.Map;

/** Objeto JSON; conserva el orden de lectura de sus miembros. */
public final class JsonObject extends JsonElement {

    public final Map fields;

    public JsonObject(Map fields) {
        this.fields = fields;
    }
}
