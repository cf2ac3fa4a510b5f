package app.pack;

public final class JsonArray extends JsonElement {

    public final java.util.ArrayList items;

    public JsonArray(java.util.ArrayList items) {
        this.items = items;
    }
}
