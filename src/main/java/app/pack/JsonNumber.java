package app.pack;

public final class JsonNumber extends JsonElement {

    public final long value;

    public JsonNumber(long value) {
        this.value = value;
    }
}
