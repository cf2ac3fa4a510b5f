package app.pack;

public final class JsonBoolean extends JsonElement {

    public final boolean value;

    public JsonBoolean(boolean value) {
        this.value = value;
    }
}
