package app.engine;

/**
 * Field-free DialogState singleton: equals holds for any two MidiMap instances, so hashCode
 * returns one constant.
 */
public final class MidiMap extends DialogState {
    public static final MidiMap INSTANCE = new MidiMap();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof MidiMap;
    }

    public final int hashCode() {
        return -161032166;
    }

    public final String toString() {
        return "MidiMap";
    }
}
