package app.pack;

/** Un valor JSON leído en modo manifiesto. */
public abstract class JsonElement {
}
