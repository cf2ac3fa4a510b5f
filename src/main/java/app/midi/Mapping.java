/*
 * Immutable binding of a control parameter to a MIDI control, plus the MappingMode that decides
 * how incoming values are read. param and mode are compared by identity as enums, and control by
 * value.
 */
package app.midi;

import java.util.Objects;

/** Asignación de un control MIDI a un parámetro, con su modo de interpretación. */
public final class Mapping {
    public final ControlParam param;
    public final ControlId control;
    public final MappingMode mode;

    public Mapping(ControlParam param, ControlId control, MappingMode mode) {
        this.param = param;
        this.control = control;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Mapping)) {
            return false;
        }
        Mapping other = (Mapping) o;
        if (param != other.param) {
            return false;
        }
        if (!Objects.equals(control, other.control)) {
            return false;
        }
        return mode == other.mode;
    }

    @Override
    public final int hashCode() {
        // All three fields must be non-null here, because hashCode is called on each. equals, by
        // contrast, tolerates a null control through Objects.equals.
        int i = param.hashCode() * 31;
        int i1 = (control.hashCode() + i) * 31;
        return mode.hashCode() + i1;
    }

    @Override
    public final String toString() {
        return "Mapping(param=" + param + ", control=" + control + ", mode=" + mode + ")";
    }
}
