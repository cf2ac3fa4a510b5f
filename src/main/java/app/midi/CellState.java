package app.midi;

/** Estado de una celda de la cuadrícula de parámetros MIDI. */
public enum CellState {
    /**
     * Part of MidiCell equality, so the same cell in two states compares unequal.
     */
    UNASSIGNED,
    ASSIGNED,
    LEARNING,
    CONFLICT
}
