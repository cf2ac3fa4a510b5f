/*
 * Wraps the list it is given; element types are not checked here.
 */
package app.pack;

import java.util.List;

/** Array JSON. */
public final class JsonArray extends JsonElement {

    public final List items;

    public JsonArray(List items) {
        this.items = items;
    }
}
