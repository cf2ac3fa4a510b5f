/*
 * Immutable entry of the MIDI parameter grid: the parameter, its CellState, display text for the
 * value and the assignment, and a takeover flag. Cells are compared by value, so two cells built
 * from the same data are equal and hash alike.
 */
package app.midi;

import hashing.HashUtils;

import java.util.Objects;

/** Celda de la cuadrícula de parámetros MIDI. */
public final class MidiCell {
    public final ControlParam param;
    public final CellState state;
    public final String value;
    public final String assignment;
    public final boolean takeover;

    public MidiCell(ControlParam param, CellState state, String value, String assignment, boolean takeover) {
        this.param = param;
        this.state = state;
        this.value = value;
        this.assignment = assignment;
        this.takeover = takeover;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MidiCell)) {
            return false;
        }
        MidiCell other = (MidiCell) o;
        if (param != other.param) {
            return false;
        }
        if (state != other.state) {
            return false;
        }
        // value and assignment are compared with Objects.equals, so either may be null.
        if (!Objects.equals(value, other.value)) {
            return false;
        }
        if (!Objects.equals(assignment, other.assignment)) {
            return false;
        }
        return takeover == other.takeover;
    }

    @Override
    public final int hashCode() {
        int i = param.hashCode() * 31;
        // param and state must be non-null. value is folded in through HashUtils.mixString, a null
        // assignment adds 0, and takeover is added last.
        int h = HashUtils.mixString((state.hashCode() + i) * 31, 31, value);
        String assignment = this.assignment;
        int i1 = (h + (assignment == null ? 0 : assignment.hashCode())) * 31;
        return Boolean.hashCode(takeover) + i1;
    }

    @Override
    public final String toString() {
        return "MidiCell(param=" + param + ", state=" + state + ", value=" + value + ", assignment=" + assignment
                + ", takeover=" + takeover + ")";
    }
}
