package app.pack;

public final class JsonObject extends JsonElement {

    public final java.util.LinkedHashMap value;

    public JsonObject(java.util.LinkedHashMap value) {
        this.value = value;
    }
}
