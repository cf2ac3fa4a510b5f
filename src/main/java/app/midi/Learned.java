/*
 * Holds a MIDI-learn result: the control just received and the existing mapping it collides with,
 * or null when there is none. Equality and hashing cover both fields.
 */
package app.midi;

import app.dsp.BiquadDesigner;

import java.util.Objects;

/** Resultado del aprendizaje MIDI: el control recibido y la asignación en conflicto, si la hay. */
public final class Learned extends BiquadDesigner {
    public final ControlId control;
    public final Mapping conflict;

    public Learned(ControlId control, Mapping conflict) {
        this.control = control;
        this.conflict = conflict;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Learned)) {
            return false;
        }
        Learned other = (Learned) o;
        if (!Objects.equals(control, other.control)) {
            return false;
        }
        if (!Objects.equals(conflict, other.conflict)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // control must be non-null because its hashCode is called directly; a null conflict hashes
        // as 0.
        int i = control.hashCode() * 31;
        Mapping conflict = this.conflict;
        return i + (conflict == null ? 0 : conflict.hashCode());
    }

    @Override
    public final String toString() {
        return "Learned(control=" + control + ", conflict=" + conflict + ")";
    }
}
