/*
 * Immutable DialogState variant pairing a control string with an existing string; equality
 * compares both fields null-safely, and hashCode and toString use the same pair.
 */
package app.engine;

import java.util.Objects;

public final class MidiConflict extends DialogState {
    public final String control;
    public final String existing;

    public MidiConflict(String control, String existing) {
        this.control = control;
        this.existing = existing;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MidiConflict)) {
            return false;
        }
        MidiConflict midiConflict = (MidiConflict) obj;
        return Objects.equals(this.control, midiConflict.control) && Objects.equals(this.existing, midiConflict.existing);
    }

    public final int hashCode() {
        // Here the control field takes the 31 multiplier; both fields must be non-null or this
        // line throws NullPointerException.
        return this.existing.hashCode() + (this.control.hashCode() * 31);
    }

    public final String toString() {
        return "MidiConflict(control=" + this.control + ", existing=" + this.existing + ")";
    }
}
