package app.midi;

/** Tipo de control entrante. */
public enum ControlKind {
    /**
     * The ordinal feeds ControlId.packedKey, so reordering constants changes every key.
     */
    CC("CC"),
    NOTE("Nota");

    public final String label;

    ControlKind(String label) {
        this.label = label;
    }
}
