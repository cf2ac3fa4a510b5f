package app.library;

/** Una entrada del manifiesto: nombre, tamaño, hash y clase. */
public final class ManifestEntry {
    public final String hash;
    public final String kind;
    public final String name;
    public final long size;

    /**
     * The argument order is name, size, hash, kind, which differs from the field order.
     */
    public ManifestEntry(String name, long size, String hash, String kind) {
        this.name = name;
        this.size = size;
        this.hash = hash;
        this.kind = kind;
    }
}
